/*
 * Shows an order's status text and colours it by status ID. Statuses 5 and 6 switch to the item
 * text colour, status 5 also shows the finish icon, and every other status keeps the colour set
 * first.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderAction;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderItemViewHolder;
import com.weltetia.common.BaseActivity;

public final class OrderStatusBinder extends OrderAction {

    private BaseActivity activity;

    public OrderStatusBinder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindOrder(OrderListBaseViewHolder viewHolder, Order order) {
        if (viewHolder instanceof OrderItemViewHolder) {
            OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) viewHolder;
            itemViewHolder.orderStatusTv.setText(order.orderStatusShow);
            // The default colour is applied on every bind, before the overrides below, so a
            // recycled row never keeps the colour of an earlier order's status.
            itemViewHolder.orderStatusTv.setTextColor(ContextCompat.getColor(activity, R.color.oc_f23030));
            if(order.orderStatusId == 5) {
                itemViewHolder.finishIcon.setVisibility(View.VISIBLE);
                itemViewHolder.orderStatusTv.setTextColor(ContextCompat.getColor(activity, R.color.order_list_item_text));
            } else {
                itemViewHolder.finishIcon.setVisibility(View.GONE);
            }
            if(order.orderStatusId == 6) {
                itemViewHolder.orderStatusTv.setTextColor(ContextCompat.getColor(activity, R.color.order_list_item_text));
            }
        }
    }

}
