/*
 * Event carrying a purchase order id and a cancel outcome; the presenter ignores it unless the id
 * matches, reloads on success and does nothing on failure.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.common;

import com.jd.lib.ordercenter.purchaseorderdetail.PurchaseOrderDetailEvent;

public class CancelPurchaseOrderEvent extends PurchaseOrderDetailEvent {
    public static final String PURCHASE_ORDER_CANCEL_SUCCESS = "PURCHASE_ORDER_CANCEL_SUCCESS";
    public static final String PURCHASE_ORDER_CANCEL_FAILED = "PURCHASE_ORDER_CANCEL_FAILED";

    public CancelPurchaseOrderEvent(String type, String purchaseOrderId, String info) {
        super(type, purchaseOrderId, info);
    }
}
