/*
 * Two public strings, with the delay type kept as text rather than a number.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

/**
 * Parameter of the delay-receipt request: the order id and the delay type; both stay null until assigned.
 */
public final class DelayReceiptParam extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    public String delayReceiptType;
    public String orderId;
}
