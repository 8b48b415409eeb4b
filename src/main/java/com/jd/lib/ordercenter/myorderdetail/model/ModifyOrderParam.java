/*
 * Modify-order parameters; ApplyForRefundInteractor sets orderId from state and count to 2 before
 * each request.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

public final class ModifyOrderParam extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    /**
     * count defaults to 0 and orderId to null when never assigned.
     */
    public int count;
    public String orderId;
}
