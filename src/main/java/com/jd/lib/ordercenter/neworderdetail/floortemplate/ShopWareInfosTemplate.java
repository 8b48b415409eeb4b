/*
 * Holds a ShopWareInfosFloorData for the "tob_shopWareInfos" floor. Its vender id, name and icon
 * are what ShopInfoTemplate copies into a shop header.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.ShopWareInfosFloorData;

/**
 * 店铺及商品清单楼层（展开为店铺、商品、联系商家楼层）
 */
public class ShopWareInfosTemplate extends BaseOrderDetailTemplate {
    public ShopWareInfosFloorData data;

    public ShopWareInfosTemplate() {
        super("tob_shopWareInfos");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
