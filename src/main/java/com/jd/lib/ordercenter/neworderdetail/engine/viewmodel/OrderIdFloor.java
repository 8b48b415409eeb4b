/*
 * Order number floor that combines labels from the floor list info with the order id and submit
 * time from the order info.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

/**
 * 订单ID楼层
 */
public class OrderIdFloor extends BaseFloorView {


    public String orderTitle;
    public String orderId;
    public String copyBtnTxt;
    public String orderTimeTitle;
    public String orderTime;


    /**
     * Title, copy button and time labels come from oif_p1, oif_p3 and oif_p4; both info and
     * floorListInfo must be non-null.
     */
    public OrderIdFloor(int type, OrderInfo info, FloorListInfo floorListInfo) {
        super(type);
        this.orderTitle = floorListInfo.oif_p1;
        this.orderId = info.orderId;
        this.copyBtnTxt = floorListInfo.oif_p3;
        this.orderTimeTitle = floorListInfo.oif_p4;
        this.orderTime = info.dataSubmit;

    }
}
