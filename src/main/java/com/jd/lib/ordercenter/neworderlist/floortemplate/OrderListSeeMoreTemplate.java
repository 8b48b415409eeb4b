/*
 * Registers under ORDER_LIST_SEE_MORE and keeps the whole order item rather than a derived floor
 * data object. Each instance takes a new identity from the counter.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import com.jd.lib.ordercenter.neworderlist.floordata.OrderListOrderItemFloorData;
import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

public class OrderListSeeMoreTemplate extends BaseOrderListTemplate {

    public OrderListOrderItemFloorData sourceData;

    public OrderListSeeMoreTemplate() {
        super(OrderListFloorManager.FloorId.ORDER_LIST_SEE_MORE);
    }

    public OrderListSeeMoreTemplate(OrderListOrderItemFloorData sourceData) {
        this();
        this.sourceData = sourceData;
    }
}
