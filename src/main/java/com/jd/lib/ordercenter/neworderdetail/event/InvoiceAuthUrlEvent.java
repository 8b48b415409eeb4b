/*
 * Same shape as the other order-id events: one public field, with no validation and no default.
 */
package com.jd.lib.ordercenter.neworderdetail.event;

/**
 * Parameter of the invoice auth URL request: the order id, which is null until set.
 */
public final class InvoiceAuthUrlEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    public String orderId;
}
