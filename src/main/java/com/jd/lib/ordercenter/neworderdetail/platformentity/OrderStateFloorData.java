/*
 * Holds the older order status floor: status, delay and remaining texts, pick-up link, check code,
 * QR code and background. It also keeps the remaining payment time with a setRemainTimeFlag that
 * starts true.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 订单状态楼层数据
 */
public class OrderStateFloorData {
    public String orderStatusIcon;
    public String orderStatus;
    public String popOrderDelayText;
    public String remainText;
    public String shouldPayText;
    public String pickIcon;
    public String pickUrl;
    public String checkCodeTitle;
    public String checkCode;
    public String floorBg;
    public String qrcodeIcon;
    public String qrcodeUrl;
    public String qrcodeType;
    public long remainingPaymentTime;
    public boolean setRemainTimeFlag = true;
}
