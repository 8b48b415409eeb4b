/*
 * Holds the seller's id and phone and the list of purchased items; all three stay null when not
 * supplied.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.platformentity;

import java.util.List;

public class PurchaseOrderShopInfoFloorData {
    /**
     * 卖家编码, 必填
     */
    public String sellerVenderId;
    /**
     * 联系电话
     */
    public String sellerPhone;
    /**
     * skuRespList, 必填
     */
    public List<PurchaseOrderWareInfo> skuRespList;
}
