/*
 * Holds the delivery vehicle list. The two-vehicle limit in the class comment is applied by
 * whoever renders this, not here.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import java.util.List;

/**
 * 送货车辆楼层数据：最多显示两辆车
 */
public class OrderGoodDeliveryFloorData {
    public List<DeliveryVehicleInfo> deliveryVehicleInfoDTOList;

    /**
     * One vehicle: its picture, driver name and phone, and plate number, all as strings.
     */
    public static class DeliveryVehicleInfo {
        public String carImgUrl;
        public String driverName;
        public String driverPhone;
        public String carNumber;
    }
}
