/*
 * Holds an OrderGoodDeliveryFloorData for the "deliveryVehicleInfo" floor. Callers assign data
 * directly, and checkFloorData passes only once they have.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderGoodDeliveryFloorData;

/**
 * 送货车辆楼层
 */
public class OrderDetailGoodDeliveryTemplate extends BaseOrderDetailTemplate {
    public OrderGoodDeliveryFloorData data;

    public OrderDetailGoodDeliveryTemplate() {
        super("deliveryVehicleInfo");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
