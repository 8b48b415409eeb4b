/*
 * Template for the load-more floor, registered under ORDER_LIST_LOADING, with no payload.
 */
package com.jd.lib.ordercenter.neworderlist.floortemplate;

import com.jd.lib.ordercenter.neworderlist.helper.OrderListFloorManager;

public class OrderListLoadingTemplate extends BaseOrderListTemplate {

    public OrderListLoadingTemplate() {
        super(OrderListFloorManager.FloorId.ORDER_LIST_LOADING);
    }
}
