/*
 * Floor entity that carries a PurchaseOrderIdFloorData; it sets neither mId nor data itself.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderIdFloorData;

public class PurchaseOrderIdTemplate extends BasePurchaseOrderDetailTemplate {
    public PurchaseOrderIdFloorData data;


}
