/*
 * Holds an OrderStatusFlowFloorData for the "tob_orderProcessInfo" floor. data is assigned from
 * outside, and checkFloorData tests only that it is non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderStatusFlowFloorData;

/**
 * 订单流程楼层
 */
public class OrderStatusFlowTemplate extends BaseOrderDetailTemplate {
    public OrderStatusFlowFloorData data;

    public OrderStatusFlowTemplate() {
        super("tob_orderProcessInfo");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
