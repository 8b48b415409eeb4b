/*
 * Floor entity that carries a PurchaseOrderPriceFloorData; it sets neither mId nor data itself.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderPriceFloorData;

public class PurchaseOrderPriceTemplate extends BasePurchaseOrderDetailTemplate {
    public PurchaseOrderPriceFloorData data;
}
