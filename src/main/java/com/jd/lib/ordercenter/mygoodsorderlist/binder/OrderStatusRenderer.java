/*
 * Shows an order's status text on a group-purchase row, coloured by status id. The text starts in
 * the highlight colour. Statuses 5 and 6 switch it to the normal item colour, and only status 5
 * also shows the status hint view.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderAction;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.GroupPurchaseViewHolder;
import com.weltetia.common.BaseActivity;

public final class OrderStatusRenderer extends OrderAction {
    private BaseActivity activity;

    public OrderStatusRenderer(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void bindOrder(OrderListBaseViewHolder viewHolder2, Order order) {
        if(viewHolder2 instanceof GroupPurchaseViewHolder){
            GroupPurchaseViewHolder holder = (GroupPurchaseViewHolder) viewHolder2;
            // 商品和配送状态
            holder.statusView.setText(order.orderStatusShow);
            // The default colour is set on every bind, so a recycled row never keeps the normal
            // colour from an earlier status 5 or 6 order.
            holder.statusView.setTextColor(ContextCompat.getColor(activity, R.color.oc_f23030));
            if ((order.orderStatusId == 5)) {
                holder.statusHintView.setVisibility(View.VISIBLE);
                holder.statusView.setTextColor(ContextCompat.getColor(activity, R.color.order_list_item_text));
            }else {
                // The hint is hidden for every status except 5.
                holder.statusHintView.setVisibility(View.GONE);
            }
            if ((order.orderStatusId == 6)) {//整个订单状态的颜色变化
                holder.statusView.setTextColor(ContextCompat.getColor(activity, R.color.order_list_item_text));
            }
        }
    }

}
