/*
 * Holds the platform module name string for purchase order detail.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.common;

public class PurchaseOrderDetailConstant {
    /*平台化 module name*/
    public static final String PURCHASE_ORDER_DETAIL_MODULE_NAME = "purchase_order_detail";
}
