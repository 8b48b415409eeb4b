/*
 * Binds the shop header of an order row: the shop name, an optional icon and a join icon. A click
 * listener sends the order and its list position to the OrderActionListener given in the
 * constructor. A row without a shop name hides all three views and gets no new listener.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.IndexedOrderAction;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderActionListener;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderItemViewHolder;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;

public final class ShopBinder extends IndexedOrderAction {

    /**
     * Package-private, so ShopClickListener can reach it through its owner reference when the name
     * is clicked.
     */
    OrderActionListener listener;

    public ShopBinder(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindOrderAt(OrderListBaseViewHolder viewHolder,
                                 Order order, int orderPosition) {
        if (viewHolder instanceof OrderItemViewHolder) {
            OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) viewHolder;
            // With no shop name, the name view and the icon views are hidden.
            if (TextUtils.isEmpty(order.shopName)) {
                itemViewHolder.shopNameTv.setVisibility(View.GONE);
                itemViewHolder.shopIcon.setVisibility(View.GONE);
                itemViewHolder.shopJoinIcon.setVisibility(View.GONE);
            } else {
                itemViewHolder.shopNameTv.setVisibility(View.VISIBLE);
                // The icon is shown only when the order has an icon string, and its drawable comes
                // from UnIconConfigHelper.
                if (!TextUtils.isEmpty(order.shopIcon)) {
                    itemViewHolder.shopIcon.setVisibility(View.VISIBLE);
                    itemViewHolder.shopIcon.setImageDrawable(UnIconConfigHelper.getDrawable(order.shopIcon));
                }else {
                    itemViewHolder.shopIcon.setVisibility(View.GONE);
                }
                // The join icon depends only on canGoToShop, and no other order field affects it.
                if(order.canGoToShop) {
                    itemViewHolder.shopJoinIcon.setVisibility(View.VISIBLE);
                }else {
                    itemViewHolder.shopJoinIcon.setVisibility(View.GONE);
                }

                itemViewHolder.shopNameTv.setText(order.shopName);
                // A new listener is created on every bind, so a click reports the order and
                // position of this binding and not of an order the recycled view showed before.
                itemViewHolder.shopNameTv.setOnClickListener(new ShopClickListener(this, order, orderPosition));
            }
        }
    }

}
