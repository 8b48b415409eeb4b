/*
 * Floor under mId purchase_ware_class that holds a ware count. createPlatformShopWareInfos passes
 * the ware list size, or 0 when the list is null or empty.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

public class PurchaseOrderWareClassCountTemplate extends BasePurchaseOrderDetailTemplate {
    public int wareClassCount;

    public PurchaseOrderWareClassCountTemplate(int skuCount) {
        mId = "purchase_ware_class";
        this.wareClassCount = skuCount;
    }
}
