/*
 * Wraps ware floor data under ORDER_LIST_WARE. The data constructor takes a new counter identity
 * first, then stores its argument unchecked.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import com.jd.lib.ordercenter.neworderlist.floordata.OrderListWareFloorData;
import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

public class OrderListWareTemplate extends BaseOrderListTemplate {

    public OrderListWareFloorData data;

    public OrderListWareTemplate() {
        super(OrderListFloorManager.FloorId.ORDER_LIST_WARE);
    }

    public OrderListWareTemplate(OrderListWareFloorData data) {
        this();
        this.data = data;
    }
}
