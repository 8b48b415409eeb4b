package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.BaseViewHolder2;

/**
 * Binding contract for order views that also receive their adapter position.
 */
public abstract class IndexedOrderAction {
    public abstract void bindOrderAt(BaseViewHolder2 viewHolder, Order order, int position);
}
