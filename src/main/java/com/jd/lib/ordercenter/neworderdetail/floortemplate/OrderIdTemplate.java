/*
 * Builds the order id floor by pairing label text from FloorListInfo (oif_p1, oif_p3, oif_p4) with
 * values from OrderInfo (orderId, dataSubmit).
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderIdFloorData;

/**
 * 订单号楼层
 */
public class OrderIdTemplate extends BaseOrderDetailTemplate {
    public OrderIdFloorData data;

    public OrderIdTemplate() {
        super("orderIdFloor");
    }

    /**
     * Both arguments must be non-null, because they are read without checks. Each title sits next
     * to its value; for example, oif_p4 labels the dataSubmit text.
     */
    public OrderIdTemplate(OrderInfo info, FloorListInfo floorListInfo) {
        this();
        data = new OrderIdFloorData();
        data.idTitle = floorListInfo.oif_p1;
        data.idText = info.orderId;
        data.copyBtn = floorListInfo.oif_p3;
        data.dateTitle = floorListInfo.oif_p4;
        data.dateText = info.dataSubmit;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
