/*
 * Serializable, so it can be written with Java serialization. dataVersion is the part the notice
 * view combines with its key to decide whether the bar was closed.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 订单状态卡上的通知栏：版本（关闭后同版本不再显示）、跳转与文字
 */
public class OrderDetailNoticeMap implements java.io.Serializable {
    public String dataVersion;
    public String notification_url;
    public String notification_msg;
}
