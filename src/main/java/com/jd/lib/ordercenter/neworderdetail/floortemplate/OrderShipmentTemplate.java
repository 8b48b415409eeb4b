/*
 * Holds an OrderShipmentFloorData for the "tob_orderShipment" floor. Callers set data, and
 * checkFloorData passes only when it is non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderShipmentFloorData;

/**
 * 企业订单配送方式楼层
 */
public class OrderShipmentTemplate extends BaseOrderDetailTemplate {
    public OrderShipmentFloorData data;

    public OrderShipmentTemplate() {
        super("tob_orderShipment");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
