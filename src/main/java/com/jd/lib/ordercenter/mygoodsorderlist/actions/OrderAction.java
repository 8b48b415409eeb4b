/*
 * Abstract hook that binds one order's data into an order list view holder, with no position
 * argument.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;

public abstract class OrderAction {
    public abstract void bindOrder(OrderListBaseViewHolder viewHolder2, Order order);
}
