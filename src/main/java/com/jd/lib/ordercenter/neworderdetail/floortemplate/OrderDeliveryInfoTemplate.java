/*
 * Holds an OrderDeliveryInfoFloorData for the "tob_orderDeliveryInfo" floor. data is only ever
 * assigned from outside, and the floor is valid once it is non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderDeliveryInfoFloorData;

/**
 * 企业订单配送信息楼层
 */
public class OrderDeliveryInfoTemplate extends BaseOrderDetailTemplate {
    public OrderDeliveryInfoFloorData data;

    public OrderDeliveryInfoTemplate() {
        super("tob_orderDeliveryInfo");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
