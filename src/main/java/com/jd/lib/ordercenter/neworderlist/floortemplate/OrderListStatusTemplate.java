/*
 * Wraps status floor data under ORDER_LIST_STATUS. The data constructor takes a new counter
 * identity first, then stores its argument unchecked.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import com.jd.lib.ordercenter.neworderlist.floordata.OrderListStatusFloorData;
import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

public class OrderListStatusTemplate extends BaseOrderListTemplate {

    public OrderListStatusFloorData data;

    public OrderListStatusTemplate() {
        super(OrderListFloorManager.FloorId.ORDER_LIST_STATUS);
    }

    public OrderListStatusTemplate(OrderListStatusFloorData data) {
        this();
        this.data = data;
    }
}
