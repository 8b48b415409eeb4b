/*
 * Delivery method floor with a title, the method text, a check button text and its jump URL.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

/**
 * 配送方式楼层
 */
public class DeliveryWayFloor extends BaseFloorView{

    public String deliveryWayTitle;
    public String deliveryWay;
    public String checkBtnText;
    public String jumpUrl;

    public DeliveryWayFloor(int type, String deliveryWayTitle, String deliveryWay, String checkBtnText, String jumpUrl, int paddingBottom) {
        super(type);
        this.deliveryWayTitle = deliveryWayTitle;
        this.deliveryWay = deliveryWay;
        this.checkBtnText = checkBtnText;
        this.jumpUrl = jumpUrl;
        // Bottom padding is handed to the base class through setPaddingBottom instead of being
        // stored here.
        setPaddingBottom(paddingBottom);
    }
}
