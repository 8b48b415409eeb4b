/*
 * Holds only the order id as a public field, with no validation and no default value.
 */
package com.jd.lib.ordercenter.neworderdetail.event;

/**
 * Parameter of the stock-rotation ware list request: the order id, which is null until set.
 */
public final class StockRotationEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    public  String orderId;
}
