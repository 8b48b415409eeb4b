/*
 * Abstract hook that binds one order into a list view holder and also receives the item's
 * position.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;

public abstract class IndexedOrderAction {
    public abstract void bindOrderAt(OrderListBaseViewHolder viewHolder, Order order, int position);
}
