/*
 * Contract for list-row binders: bind an order into a view holder, and cancel any countdowns the
 * binder runs.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;

public abstract class OrderItemBinder {

    public abstract void cancelCountDowns();

    public abstract void bindItemView(OrderListBaseViewHolder holder, Order order);
}
