/*
 * Builds the "orderDeliveryInfo" logistics floor from an icon plus OrderInfo's latest message, its
 * time and the staff info.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.platformentity.LogisticsProgressFloorData;

/**
 * 物流进度楼层
 */
public class TransportProgressTemplate extends BaseOrderDetailTemplate {
    public LogisticsProgressFloorData data;

    public TransportProgressTemplate() {
        super("orderDeliveryInfo");
    }

    /**
     * orderInfo must be non-null. staffInfo is whatever getStaffInfo returns. The floor passes
     * checkFloorData even when the message is empty, because only data is tested.
     */
    public TransportProgressTemplate(String icon, OrderInfo orderInfo) {
        this();
        data = new LogisticsProgressFloorData();
        data.icon = icon;
        data.message = orderInfo.message;
        data.messageTime = orderInfo.messageTime;
        data.staffInfo = orderInfo.getStaffInfo();
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
