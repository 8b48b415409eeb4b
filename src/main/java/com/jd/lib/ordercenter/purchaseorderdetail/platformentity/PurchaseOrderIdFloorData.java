/*
 * Holds a purchase order's id and submit time text, which start at -1 and an empty string until
 * set.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.platformentity;

public class PurchaseOrderIdFloorData {
    /**
     * 大批次订单id, 必填
     */
    public long btoId = -1;

    /**
     * 提交时间
     */
    public String submitBtoTime = "";
}
