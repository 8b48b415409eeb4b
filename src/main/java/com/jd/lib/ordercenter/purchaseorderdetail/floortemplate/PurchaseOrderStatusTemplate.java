/*
 * Floor entity that carries a PurchaseOrderStatusFloorData; it sets neither mId nor data itself.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderStatusFloorData;

public class PurchaseOrderStatusTemplate extends BasePurchaseOrderDetailTemplate {

    public PurchaseOrderStatusFloorData data;
}
