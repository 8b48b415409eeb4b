/*
 * Feeds an expandable list of installation records. Each InstallationInfo is a group row with
 * image, name, number, status and an arrow, and its installation messages are the child rows,
 * drawn as a vertical timeline. Groups come from the list given to the constructor, and children
 * are read through getInstallationMessages on every call. A tap on the arrow goes through
 * GroupArrowClickListener to onGroupButtonClick, which subclasses implement. Phone links in
 * message text get a ClickMtaRunnable for click statistics.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.InstallMessageEntity;
import com.jd.lib.ordercenter.core.model.InstallationInfo;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

public abstract class InstallTraceAdapter extends BaseExpandableListAdapter {
  /**
   * Package-private so that ClickMtaRunnable can read it when sending statistics.
   */
  Context context;
  private List<InstallationInfo> installations;

  public InstallTraceAdapter(Context context, List<InstallationInfo> installations) {
    this.context = context;
    this.installations = installations;
  }

  static final class InstallGroupViewHolder {
    ImageView arrow;
    TextView installId;
    TextView installState;
    ImageView image;
    TextView name;
    View topView;
  }

  static final class InstallMessageViewHolder {
    View bottomLine;
    View lineAbove;
    View lineBelow;
    TextView messageText;
    ImageView setPoint;
    TextView timeText;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // Unlike getGroupCount, this method does not check for a null installations list or a null
    // message list.
    return (InstallMessageEntity) this.installations.get(groupPosition).getInstallationMessages().get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // getChildView calls this again to find the last child and the single-child case.
    return this.installations.get(groupPosition).getInstallationMessages().size();
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    InstallMessageEntity entity = (InstallMessageEntity) this.installations.get(groupPosition).getInstallationMessages().get(childPosition);
    // A fresh holder is used only when the view has to be inflated. A reused row brings its own
    // tagged holder.
    InstallMessageViewHolder holder = new InstallMessageViewHolder();
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof InstallMessageViewHolder))) {
      holder = (InstallMessageViewHolder) convertView.getTag();
    } else {
      // Inflates with the application context and a null parent, so the view is not attached here;
      // the expandable list adds it itself.
      convertView = LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.order_message_list_item, null);
      View line_above = convertView.findViewById(R.id.line_above);
      View line_below = convertView.findViewById(R.id.line_below);
      ImageView set_point = (ImageView) convertView.findViewById(R.id.set_point);
      TextView item_msg = (TextView) convertView.findViewById(R.id.item_msg);
      TextView item_time = (TextView) convertView.findViewById(R.id.item_time);
      View bottom_line = convertView.findViewById(R.id.bottom_line);
      holder.lineAbove = line_above;
      holder.lineBelow = line_below;
      holder.setPoint = set_point;
      holder.messageText = item_msg;
      holder.timeText = item_time;
      holder.bottomLine = bottom_line;
      convertView.setTag(holder);
    }

    holder.messageText.setText(entity.installationMsg);
    holder.timeText.setText(entity.installationTime);
    // Runs on every bind, including for reused rows, so the links match the text just set. Each
    // call creates a new ClickMtaRunnable bound to this adapter.
    OrderHelper.linkifyPhone(holder.messageText, new ClickMtaRunnable(this), this.context);
    // Timeline styling, where 8 is View.GONE and 0 is View.VISIBLE. The first child hides the
    // connector above and gets the red point and dark text. The last child hides the connector
    // below and the bottom line, and middle children show both connectors. Every branch sets all
    // five properties because the row may be recycled.
    if (childPosition == 0) {
      holder.lineAbove.setVisibility(8);
      holder.lineBelow.setVisibility(0);
      holder.setPoint.setImageResource(R.drawable.message_red_point);
      holder.messageText.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_232326));
      holder.bottomLine.setVisibility(0);
    } else if (childPosition == getChildrenCount(groupPosition) - 1) {
      holder.lineAbove.setVisibility(0);
      holder.lineBelow.setVisibility(8);
      holder.setPoint.setImageResource(R.drawable.message_normal_point);
      holder.messageText.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_848689));
      holder.bottomLine.setVisibility(8);
    } else {
      holder.lineAbove.setVisibility(0);
      holder.lineBelow.setVisibility(0);
      holder.setPoint.setImageResource(R.drawable.message_normal_point);
      holder.messageText.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_848689));
      holder.bottomLine.setVisibility(0);
    }

    // Runs after the position branch and overrides it. With one message, child 0 would otherwise
    // keep lineBelow and bottomLine visible; here both connectors and the bottom line are hidden,
    // while the red point and dark text stay.
    if (getChildrenCount(groupPosition) == 1) {
      holder.lineAbove.setVisibility(8);
      holder.lineBelow.setVisibility(8);
      holder.setPoint.setImageResource(R.drawable.message_red_point);
      holder.messageText.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_232326));
      holder.bottomLine.setVisibility(8);
    }
    return convertView;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return (InstallationInfo) this.installations.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    if (this.installations != null) {
      return this.installations.size();
    }
    return 0;
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    // The entry may be null; in that case the placeholder image and empty texts are shown below.
    InstallationInfo info = this.installations.get(groupPosition);
    InstallGroupViewHolder holder = new InstallGroupViewHolder();
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof InstallGroupViewHolder))) {
      holder = (InstallGroupViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.install_trace_list_parent_item, null);
      View top_view = convertView.findViewById(R.id.top_view);
      ImageView parent_image = (ImageView) convertView.findViewById(R.id.parent_image);
      TextView parent_name = (TextView) convertView.findViewById(R.id.parent_name);
      TextView parent_install_id = (TextView) convertView.findViewById(R.id.parent_install_id);
      TextView parent_install_state = (TextView) convertView.findViewById(R.id.parent_install_state);
      ImageView parent_install_arrow = (ImageView) convertView.findViewById(R.id.parent_install_arrow);

      holder.topView = top_view;
      holder.image = parent_image;
      holder.name = parent_name;
      holder.installId = parent_install_id;
      holder.installState = parent_install_state;
      holder.arrow = parent_install_arrow;
      convertView.setTag(holder);
    }

    // The top view is hidden for group 0 and shown for every later group.
    if (groupPosition == 0) {
      holder.topView.setVisibility(8);
    } else {
      holder.topView.setVisibility(0);
    }
    if (info != null) {
      JDImageUtils.displayImage(info.imageurl, holder.image);
      holder.name.setText(info.wareName);
      holder.installId.setText(info.installationNo);
      holder.installState.setText(info.installationStatus);
    } else {
      holder.image.setImageResource(R.drawable.order_detail_product_icon_bg);
      holder.name.setText("");
      holder.installId.setText("");
      holder.installState.setText("");
    }
    // The arrow follows isExpanded: up when the group is open and down when it is closed.
    if (isExpanded) {
      holder.arrow.setImageResource(R.drawable.install_trace_up_arrow);
    } else {
      holder.arrow.setImageResource(R.drawable.install_trace_down_arrow);
    }
    // A new listener replaces the previous one on every bind, so a recycled row's arrow reports
    // its current group position.
    holder.arrow.setOnClickListener(new GroupArrowClickListener(this, groupPosition));
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    // Ids are plain positions, so they do not stay stable across data changes.
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Children are not selectable, so the list does not treat message rows as clickable items.
    // Links inside the text are handled by linkifyPhone.
    return false;
  }

  /**
   * Receives the position of the group whose arrow was tapped. Subclasses decide what the tap
   * does.
   */
  public abstract void onGroupButtonClick(int groupPosition);
}
