/*
 * Builds the "shopInfo" floor header from one of two sources: a ShopInfoM entry or, for enterprise
 * orders, a ShopWareInfosFloorData.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;
import com.jd.lib.ordercenter.neworderdetail.platformentity.ShopInfoFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.ShopWareInfosFloorData;

/**
 * 店铺楼层
 */
public class ShopInfoTemplate extends BaseOrderDetailTemplate {
    public ShopInfoFloorData data;

    public ShopInfoTemplate() {
        super("shopInfo");
    }

    /**
     * shopInfoM must be non-null. It fills every field, including shopId and canGoToShop, and
     * takes the jump URL and op type from sif_p2Url and sif_p2OpType.
     */
    public ShopInfoTemplate(ShopInfoMap.ShopInfoM shopInfoM) {
        this();
        data = new ShopInfoFloorData();
        data.venderId = shopInfoM.venderId;
        data.shopId = shopInfoM.shopId;
        data.shopName = shopInfoM.shopName;
        data.canGoToShop = shopInfoM.canGoToShop;
        data.shopIcon = shopInfoM.sifP1;
        data.shopJumpUrl = shopInfoM.sif_p2Url;
        data.shopOpType = shopInfoM.sif_p2OpType;
    }

    /**
     * 企业订单：店铺头取自店铺及商品清单楼层
     */
    public ShopInfoTemplate(ShopWareInfosFloorData shopWareInfos) {
        // Only the vender id, name and icon are copied, so shopId, canGoToShop and the jump fields
        // keep their defaults.
        this();
        data = new ShopInfoFloorData();
        data.venderId = shopWareInfos.venderId;
        data.shopName = shopWareInfos.shopName;
        data.shopIcon = shopWareInfos.shopIcon;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
