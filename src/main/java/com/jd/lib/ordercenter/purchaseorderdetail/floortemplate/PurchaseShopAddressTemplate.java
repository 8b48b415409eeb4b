package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseShopAddressFloorData;

/**
 * Has only the default constructor, so data starts null and must be assigned.
 */
public class PurchaseShopAddressTemplate extends BasePurchaseOrderDetailTemplate {

    public PurchaseShopAddressFloorData data;
}
