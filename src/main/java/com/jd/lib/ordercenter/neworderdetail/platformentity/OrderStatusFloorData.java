/*
 * Holds enterprise order status fields. Per the class comment, remainingPaymentTime is kept in
 * milliseconds after parsing, so 90 seconds is stored as 90000. Cancel reason, out-of-store time,
 * pay time and self-pickup text stay plain strings.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 企业订单状态楼层数据（剩余支付时间解析后乘 1000 变成毫秒）
 */
public class OrderStatusFloorData {
    public String orderStatusId;
    public String orderStatusName;
    public String orderStatusIcon;
    public String orderType;
    public long countdownTime;
    public long remainingPaymentTime;
    public String showText;
    public String showValue;
    public String cancelReason;
    public String outStoreTime;
    public String payTime;
    public String selfMention;
}
