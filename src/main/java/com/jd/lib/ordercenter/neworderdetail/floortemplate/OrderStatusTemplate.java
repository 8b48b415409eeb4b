/*
 * Holds an OrderStatusFloorData for the "tob_orderStatus" floor. data comes from callers, and the
 * floor is valid once it is non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderStatusFloorData;

/**
 * 企业订单状态楼层
 */
public class OrderStatusTemplate extends BaseOrderDetailTemplate {
    public OrderStatusFloorData data;

    public OrderStatusTemplate() {
        super("tob_orderStatus");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
