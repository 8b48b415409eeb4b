/*
 * Carries a purchase order id next to the type and message held by BaseEvent, and defines the
 * success and failure type strings for the detail fetch.
 */
package com.jd.lib.ordercenter.purchaseorderdetail;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * Event class for purchase order detail
 */
public class PurchaseOrderDetailEvent extends BaseEvent {

    public static final String HANDLE_PLATFORM_PURCHASE_ORDER_DETAIL_SUCCESS = "handle_platform_purchase_order_detail_success";
    public static final String HANDLE_PLATFORM_PURCHASE_ORDER_DETAIL_FAILED = "handle_platform_purchase_order_detail_failed";

    /**
     * Starts empty, then takes whatever the constructor receives, including null.
     */
    public String mPurchaseOrderId = "";

    public PurchaseOrderDetailEvent(String type, String orderId,String message) {
        super(type, message);
        this.mPurchaseOrderId = orderId;
    }

    public PurchaseOrderDetailEvent(String type, String orderId) {
        this(type, orderId,"");
    }
}
