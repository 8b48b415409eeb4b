package com.jd.lib.ordercenter.neworderdetail.event;

/**
 * Parameter of the add-invoice request: the order id, which is null until set.
 */
public final class AddInvoiceEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    /**
     * 订单号
     */
    public String orderId;
}
