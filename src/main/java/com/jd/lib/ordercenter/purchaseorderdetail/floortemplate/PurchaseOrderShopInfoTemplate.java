/*
 * Shop info floor that holds a PurchaseOrderShopInfoFloorData; the no-argument constructor leaves
 * data null.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderShopInfoFloorData;

public class PurchaseOrderShopInfoTemplate extends BasePurchaseOrderDetailTemplate {

    public PurchaseOrderShopInfoTemplate() {
    }

    /**
     * Copies only skuRespList into a new data object under mId shopInfo, so seller fields such as
     * the phone and vendor id stay unset. sourceData must not be null.
     */
    public PurchaseOrderShopInfoTemplate(PurchaseOrderShopInfoFloorData sourceData) {
        mId = "shopInfo";
        data = new PurchaseOrderShopInfoFloorData();
        data.skuRespList = sourceData.skuRespList;
    }

    public PurchaseOrderShopInfoFloorData data;
}
