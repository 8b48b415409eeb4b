/*
 * Wraps one order item's data under ORDER_LIST_ORDER_ITEM. The one-argument constructor runs the
 * base constructor, taking a new identity, before it stores the data, which may be null.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import com.jd.lib.ordercenter.neworderlist.floordata.OrderListOrderItemFloorData;
import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

public class OrderListOrderItemTemplate extends BaseOrderListTemplate {

    public OrderListOrderItemFloorData data;

    public OrderListOrderItemTemplate() {
        super(OrderListFloorManager.FloorId.ORDER_LIST_ORDER_ITEM);
    }

    public OrderListOrderItemTemplate(OrderListOrderItemFloorData data) {
        this();
        this.data = data;
    }
}
