/*
 * Holds the order id and the notification parameter string for the "noticeView" floor. There is no
 * checkFloorData override here, so validity rests on the base class.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 页面顶部公告楼层：订单号与公告参数
 */
public class NoticeBarViewTemplate extends BaseOrderDetailTemplate {
    public String orderId;
    public String notificationMap;

    public NoticeBarViewTemplate() {
        super("noticeView");
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setNotificationMap(String notificationMap) {
        this.notificationMap = notificationMap;
    }
}
