/*
 * Collects the display data for the order-status floor in one constructor, mixing order values
 * from an OrderInfo with osf_p entries from a FloorListInfo; both arguments are dereferenced and
 * must be non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.core.util.IntentUtil;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

public class OrderStateFloor extends BaseFloorView {

    public String orderStatusIcon;
    public String popOrderDelayText;
    public String popOrderDelayClick;
    public String orderStatus;
    public String remainText;
    public String shouldPayText;
    /*拨打电话*/
    public String staffPhoneUrl;
    public String staffPhoneNum;

    public String pickIcon;
    public String pickUrl;
    public String checkCode;
    public String floorBg;
    public OrderStateFloor(int floorType, OrderInfo orderInfo, FloorListInfo floorListInfo) {
        super(floorType);
        this.orderStatusIcon = floorListInfo.osf_p11;
        this.popOrderDelayText = orderInfo.showFront;
        this.popOrderDelayClick = orderInfo.showBehind;
        this.orderStatus = orderInfo.orderStatusShow;
        this.remainText = floorListInfo.osf_p3;
        this.shouldPayText = floorListInfo.osf_p5;
        // getStaffInfo() is called and dereferenced twice here, so it must return a non-null
        // object for every order that reaches this floor.
        this.staffPhoneUrl = orderInfo.getStaffInfo().phoneUrl;
        this.staffPhoneNum = orderInfo.getStaffInfo().phoneNum;
        this.pickIcon = floorListInfo.osf_p7;
        this.pickUrl = floorListInfo.osf_p7Url;
        // The stored check code is the osf_p8 entry combined with the order's code by
        // IntentUtil.combineText, not the raw order value.
        this.checkCode =  IntentUtil.combineText(floorListInfo.osf_p8,orderInfo.checkCode);
        this.floorBg = floorListInfo.osf_p10;
    }
}
