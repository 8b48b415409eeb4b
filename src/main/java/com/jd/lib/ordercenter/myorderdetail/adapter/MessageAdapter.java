/*
 * Shows order messages as a vertical timeline list, where the first row has a red point and dark
 * text and later rows are gray. The list is shared by reference and replaced through
 * updateMessages. An optional Runnable from setClickAction is attached to the links in every
 * message through OrderHelper.linkifyWithRunnable. getView chooses connector lines, point icon and
 * text color from the row position and getCount.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.MessageEntity;
import com.weltetia.common.utils.ImageUtil;

import java.util.List;

/**
 * 订单消息列表，首条以红点高亮
 */
public final class MessageAdapter extends BaseAdapter {

    /**
     * Stays null until setClickAction is called. It is passed as it is to linkifyWithRunnable on
     * every bind, so a later setClickAction only affects rows drawn after the call.
     */
    private Runnable clickAction;
    public Context context;
    private List<MessageEntity> messages;

    static final class MessageViewHolder {
        View lineAbove;
        View lineBelow;
        ImageView pointIcon;
        TextView messageText;
        TextView timeText;
        View bottomLine;
    }

    public MessageAdapter(Context context, List<MessageEntity> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Swaps the list reference and redraws; a click action set earlier stays in effect.
     */
    public void updateMessages(List<MessageEntity> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void setClickAction(Runnable clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages == null ? null : messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the list directly instead of going through getItem, so the list must be non-null
        // here. Because getCount returns 0 for a null list, the list view asks for no rows in that
        // case.
        MessageEntity item = this.messages.get(position);
        MessageViewHolder holder = new MessageViewHolder();
        if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof MessageViewHolder) {
            holder = (MessageViewHolder) convertView.getTag();
        } else {
            convertView = ImageUtil.inflate(this.context, R.layout.order_message_list_item, null);
            View lineAbove = convertView.findViewById(R.id.line_above);
            View lineBelow = convertView.findViewById(R.id.line_below);
            ImageView pointIcon = (ImageView) convertView.findViewById(R.id.set_point);
            TextView messageText = (TextView) convertView.findViewById(R.id.item_msg);
            TextView timeText = (TextView) convertView.findViewById(R.id.item_time);
            View bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.lineAbove = lineAbove;
            holder.lineBelow = lineBelow;
            holder.pointIcon = pointIcon;
            holder.messageText = messageText;
            holder.timeText = timeText;
            holder.bottomLine = bottomLine;
            convertView.setTag(holder);
        }
        // A null entry still gets a row, with both texts cleared so that a recycled view does not
        // show old content.
        if (item != null) {
            holder.messageText.setText(item.message);
            holder.timeText.setText(item.time);
        } else {
            holder.messageText.setText("");
            holder.timeText.setText("");
        }
        // Applied after the text is set, on every bind, so links are found in the current message.
        OrderHelper.linkifyWithRunnable(holder.messageText, this.clickAction);
        // Every branch sets all five properties because the row may be recycled. For example, with
        // 3 messages, row 0 hides the upper connector and gets the red point, row 1 shows both
        // connectors, and row 2 hides the lower connector and the bottom line.
        if (position == 0) {
            holder.lineAbove.setVisibility(View.GONE);
            holder.lineBelow.setVisibility(View.VISIBLE);
            holder.pointIcon.setImageResource(R.drawable.message_red_point);
            holder.messageText.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_232326));
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else if (position == getCount() - 1) {
            holder.lineAbove.setVisibility(View.VISIBLE);
            holder.lineBelow.setVisibility(View.GONE);
            holder.pointIcon.setImageResource(R.drawable.message_normal_point);
            holder.messageText.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_848689));
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.lineAbove.setVisibility(View.VISIBLE);
            holder.lineBelow.setVisibility(View.VISIBLE);
            holder.pointIcon.setImageResource(R.drawable.message_normal_point);
            holder.messageText.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_848689));
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        // Overrides the branches above when there is exactly one message. The connectors and
        // bottom line are hidden and the red point is kept, but the text gets the gray color
        // c_848689 instead of the dark color row 0 gets otherwise.
        if (getCount() == 1) {
            holder.lineAbove.setVisibility(View.GONE);
            holder.lineBelow.setVisibility(View.GONE);
            holder.pointIcon.setImageResource(R.drawable.message_red_point);
            holder.messageText.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_848689));
            holder.bottomLine.setVisibility(View.GONE);
        }
        return convertView;
    }
}
