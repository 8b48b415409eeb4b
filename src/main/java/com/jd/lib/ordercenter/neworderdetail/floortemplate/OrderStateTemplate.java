/*
 * Builds the "orderStatus" floor by mixing text, icons and the background from FloorListInfo (the
 * osf_p* fields) with the status, delay text and check code from OrderInfo.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderStateFloorData;

/**
 * 订单状态楼层
 */
public class OrderStateTemplate extends BaseOrderDetailTemplate {
    public OrderStateFloorData data;

    public OrderStateTemplate() {
        super("orderStatus");
    }

    /**
     * Both arguments must be non-null. Each FloorListInfo label goes beside its OrderInfo value;
     * for example, osf_p8 titles checkCode. pickIcon and pickUrl both come from the osf_p7 pair.
     */
    public OrderStateTemplate(OrderInfo orderInfo, FloorListInfo floorListInfo) {
        this();
        data = new OrderStateFloorData();
        data.orderStatusIcon = floorListInfo.osf_p11;
        data.popOrderDelayText = orderInfo.showFront;
        data.orderStatus = orderInfo.orderStatusShow;
        data.remainText = floorListInfo.osf_p3;
        data.shouldPayText = floorListInfo.osf_p5;
        data.pickIcon = floorListInfo.osf_p7;
        data.pickUrl = floorListInfo.osf_p7Url;
        data.checkCodeTitle = floorListInfo.osf_p8;
        data.checkCode = orderInfo.checkCode;
        data.floorBg = floorListInfo.osf_p10;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
