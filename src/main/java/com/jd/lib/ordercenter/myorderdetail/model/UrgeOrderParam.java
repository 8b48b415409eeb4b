/*
 * Urge request parameters: the reply type as an int, plus the phone number, the message and the
 * order id as strings.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * 催单请求参数
 */
public final class UrgeOrderParam extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    /**
     * replyType is a plain int and reads 0 unless assigned.
     */
    public int replyType;
    public String mobileNumber;
    public String reminderMsg;
    public String orderId;
}
