/*
 * A single mutable public field with no checks; the caller fills orderId before use.
 */
package com.jd.lib.ordercenter.neworderdetail.event;

/**
 * Parameter of the delete-order request: the order id, which is null until set.
 */
public final class DeleteOrderEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    public  String orderId;
}
