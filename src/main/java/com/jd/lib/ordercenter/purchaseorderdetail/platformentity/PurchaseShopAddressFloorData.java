/*
 * Holds the shop name, phone and address to display, each an empty string rather than null when
 * absent.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.platformentity;

public class PurchaseShopAddressFloorData {
    /**
     * 显示店铺名，非必填
     */
    public String sellerVenderShopName = "";
    /**
     * 显示电话，非必填
     */
    public String sellerPhone = "";
    /**
     * 显示地址，非必填
     */
    public String sellerAddress = "";
}
