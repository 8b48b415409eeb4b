/*
 * Shows a vertical list of delivery "floors" in one of two row layouts. Type 1 rows (DeliverInfo)
 * show a status message, a time, a state dot and the timeline lines above and below. Type 0 rows
 * (FastArriverFloor) show a service name and/or content badge with an optional icon. Each floor's
 * getItemType() picks both the layout in onCreateViewHolder and the branch in onBindViewHolder, so
 * the two methods must agree. The click action passed in from outside is attached to the links in
 * every message row.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.logisticstrack.bean.DeliverInfo;
import com.jd.lib.ordercenter.logisticstracklayer.floor.CommonDeliverFloor;
import com.jd.lib.ordercenter.logisticstracklayer.floor.FastArriverFloor;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;

import java.util.ArrayList;

public final class DeliverAdapter extends RecyclerView.Adapter {


    /**
     * Used only to look up the grey text colour when the list has exactly one row.
     */
    private Context context;
    private final LayoutInflater inflater;
    /**
     * May be null, which gives a count of 0 and view type -1.
     */
    private ArrayList<CommonDeliverFloor> floors;
    private Runnable clickAction;

    DeliverAdapter(Context context, ArrayList<CommonDeliverFloor> floors) {
        this.context = context;
        this.floors = floors;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears and refills the existing list in place, so the list passed to the constructor is
     * changed too. Nothing is notified here, which is why TrackLayerFragment sets the adapter on
     * the RecyclerView again after calling this. A null newFloors throws in addAll.
     */
    public void updateFloors(ArrayList<CommonDeliverFloor> newFloors) {
        if (floors == null) {
            floors = new ArrayList<>();
        } else {
            floors.clear();
        }
        floors.addAll(newFloors);
    }

    /**
     * The action is read during binding, so rows already bound keep the action that was set when
     * they were bound.
     */
    public void setOnClickAction(Runnable onClickAction) {
        clickAction = onClickAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These view types must match getItemViewType. Any other type, including -1, gets a holder
        // built around an empty view.
        if (viewType == 1) {
            return new DeliverViewHolder(inflater.inflate(R.layout.logistics_pop_message_item, parent, false));
        } else if (viewType == 0) {
            return new DeliverViewHolder(inflater.inflate(R.layout.logistics_fast_arrive_item, parent, false));
        } else {
            // Every field of this holder stays null because findViewById finds nothing on a bare
            // View; the default branch of onBindViewHolder never touches it.
            return new DeliverViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonDeliverFloor data = floors.get(position);
        // Each branch also checks the object's class, so a floor that reports a type its class
        // does not match is left unbound rather than failing a cast.
        switch (data.getItemType()) {
            case 1:
                if (data instanceof DeliverInfo && holder instanceof DeliverViewHolder) {
                    DeliverViewHolder viewHolder = (DeliverViewHolder) holder;
                    DeliverInfo item = (DeliverInfo) data;
                    if (!TextUtils.isEmpty(item.message)) {
                        viewHolder.messageView.setText(item.message);
                        viewHolder.messageView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the text's space in the layout, so rows with and without
                        // a message keep the same height and the timeline stays aligned.
                        viewHolder.messageView.setVisibility(View.INVISIBLE);
                    }
                    if (!TextUtils.isEmpty(item.crateTime)) {
                        viewHolder.timeView.setVisibility(View.VISIBLE);
                        viewHolder.timeView.setText(item.crateTime);
                    } else {
                        viewHolder.timeView.setVisibility(View.INVISIBLE);
                    }

                    TextStyler.applyTextStyle(viewHolder.timeView, (byte) 3);
                    TextStyler.applyTextStyle(viewHolder.messageView, (byte) 3);
                    if (!TextUtils.isEmpty(item.stateIcon)) {
                        // If an icon name is set but no bitmap resolves, the dot keeps whatever
                        // image the recycled holder showed before.
                        Bitmap bitmap = UnIconConfigHelper.getBitmap(item.stateIcon);
                        if (bitmap != null) {
                            viewHolder.statePoint.setImageBitmap(bitmap);
                        }
                    } else {
                        viewHolder.statePoint.setImageResource(R.drawable.message_normal_point);
                    }
                    OrderHelper.linkifyRunnable(viewHolder.messageView, clickAction);
                    // Trimming the timeline: with 3 rows, row 0 shows only the line below, row 1
                    // shows both lines and row 2 shows only the line above. With a single row,
                    // position 0 wins, so the line below stays visible.
                    if (position == 0) {
                        viewHolder.lineAbove.setVisibility(View.INVISIBLE);
                        viewHolder.lineBelow.setVisibility(View.VISIBLE);
                    } else if (getItemCount() - 1 == position) {
                        viewHolder.lineAbove.setVisibility(View.VISIBLE);
                        viewHolder.lineBelow.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.lineAbove.setVisibility(View.VISIBLE);
                        viewHolder.lineBelow.setVisibility(View.VISIBLE);
                    }
                    // A lone row gets the grey message colour; lists with more rows keep the
                    // layout's own colour.
                    if (getItemCount() == 1) {
                        viewHolder.messageView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_848689));
                    }
                }
                break;
            case 0:
                if (data instanceof FastArriverFloor && holder instanceof DeliverViewHolder) {
                    DeliverViewHolder viewHolder = (DeliverViewHolder) holder;
                    FastArriverFloor fastArriverFloor = (FastArriverFloor) data;
                    // Three cases. Name only gives a standalone name badge. Content only gives a
                    // standalone content badge. Both give left and right halves. When both are
                    // empty, nothing here changes, so a recycled holder keeps its earlier text and
                    // visibility.
                    if (!TextUtils.isEmpty(fastArriverFloor.serviceName) && TextUtils.isEmpty(fastArriverFloor.serviceContent)) {
                        viewHolder.nameView.setText(fastArriverFloor.serviceName);
                        viewHolder.nameView.setVisibility(View.VISIBLE);
                        viewHolder.valueView.setVisibility(View.GONE);
                        viewHolder.nameView.setBackgroundResource(R.drawable.logistics_icon_servicename);
                        bindServiceIcon(viewHolder, fastArriverFloor);
                    } else if (TextUtils.isEmpty(fastArriverFloor.serviceName) && !TextUtils.isEmpty(fastArriverFloor.serviceContent)) {
                        viewHolder.valueView.setText(fastArriverFloor.serviceContent);
                        viewHolder.nameView.setVisibility(View.GONE);
                        viewHolder.valueView.setVisibility(View.VISIBLE);
                        viewHolder.valueView.setBackgroundResource(R.drawable.logistics_icon_servicecontent);
                    } else if (!TextUtils.isEmpty(fastArriverFloor.serviceName) && !TextUtils.isEmpty(fastArriverFloor.serviceContent)) {
                        viewHolder.nameView.setText(fastArriverFloor.serviceName);
                        viewHolder.valueView.setText(fastArriverFloor.serviceContent);
                        viewHolder.nameView.setVisibility(View.VISIBLE);
                        viewHolder.valueView.setVisibility(View.VISIBLE);
                        viewHolder.nameView.setBackgroundResource(R.drawable.logistics_icon_servicename_left);
                        viewHolder.valueView.setBackgroundResource(R.drawable.logistics_icon_servicecontent_right);
                        bindServiceIcon(viewHolder, fastArriverFloor);
                    }
                    // Same fallback as the message row: an icon that cannot be resolved leaves the
                    // previous image in place.
                    if (!TextUtils.isEmpty(fastArriverFloor.stateIcon)) {
                        Bitmap bitmap = UnIconConfigHelper.getBitmap(fastArriverFloor.stateIcon);
                        if (bitmap != null) {
                            viewHolder.statePoint.setImageBitmap(bitmap);
                        }
                    } else {
                        viewHolder.statePoint.setImageResource(R.drawable.message_normal_point);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any position outside the list yields -1, which onCreateViewHolder turns into an empty
        // view.
        return floors != null && floors.size() > position ? floors.get(position).getItemType() : -1;
    }

    @Override
    public int getItemCount() {
        return floors != null ? floors.size() : 0;
    }


    /**
     * One holder class serves both layouts. Any field whose id is missing from the inflated layout
     * stays null, so each bind branch may only touch the views its layout contains.
     */
    public static final class DeliverViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView valueView;
        TextView messageView;
        TextView timeView;
        View lineAbove;
        View lineBelow;
        ImageView statePoint;

        public DeliverViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            valueView = view.findViewById(R.id.value);
            lineBelow = view.findViewById(R.id.line_below);
            lineAbove = view.findViewById(R.id.line_above);
            statePoint = view.findViewById(R.id.set_point);
            messageView = view.findViewById(R.id.item_msg);
            timeView = view.findViewById(R.id.item_time);
            view.setTag(this);
        }
    }

    /**
     * The icon only ever goes on the left of nameView, so rows that show content only never get an
     * icon. setBounds is required because setCompoundDrawables draws using the drawable's current
     * bounds.
     */
    private static void bindServiceIcon(DeliverViewHolder deliverViewHolder, FastArriverFloor fastArriverFloor) {
        if (!TextUtils.isEmpty(fastArriverFloor.serviceIcon)) {
            Drawable drawable = UnIconConfigHelper.getDrawable(fastArriverFloor.serviceIcon);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                deliverViewHolder.nameView.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }
}
