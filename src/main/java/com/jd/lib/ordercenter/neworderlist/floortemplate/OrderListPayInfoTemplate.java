/*
 * Wraps pay info floor data under ORDER_LIST_PAY_INFO. The data constructor first takes a new
 * counter identity through the base constructor, then stores its argument unchecked.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import com.jd.lib.ordercenter.neworderlist.floordata.OrderListPayInfoFloorData;
import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

public class OrderListPayInfoTemplate extends BaseOrderListTemplate {

    public OrderListPayInfoFloorData data;

    public OrderListPayInfoTemplate() {
        super(OrderListFloorManager.FloorId.ORDER_LIST_PAY_INFO);
    }

    public OrderListPayInfoTemplate(OrderListPayInfoFloorData data) {
        this();
        this.data = data;
    }
}
