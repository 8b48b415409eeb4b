/*
 * Parameters for the stock rotation request, which carry only the order id.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

public final class OrderStockRotationParam extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    /**
     * Single public string field, null until set by the caller.
     */
    public String orderId;
}
