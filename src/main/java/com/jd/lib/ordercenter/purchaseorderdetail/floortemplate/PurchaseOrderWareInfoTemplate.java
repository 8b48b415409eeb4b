/*
 * Floor that wraps a single PurchaseOrderWareInfo under mId Purchase_ware_info. The replacer
 * creates one per ware in a shop group. The no-argument constructor leaves mId and data unset.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderWareInfo;

public class PurchaseOrderWareInfoTemplate extends BasePurchaseOrderDetailTemplate {
    public PurchaseOrderWareInfo data;

    public PurchaseOrderWareInfoTemplate() {

    }

    public PurchaseOrderWareInfoTemplate(PurchaseOrderWareInfo sourceData) {
        mId = "Purchase_ware_info";
        this.data = sourceData;
    }
}
