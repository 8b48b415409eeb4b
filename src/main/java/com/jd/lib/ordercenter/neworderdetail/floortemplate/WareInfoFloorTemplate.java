/*
 * Holds a WareInfoFloorData for the "wareInfoFloor" floor. data is assigned by callers, and
 * checkFloorData passes only when it is non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.WareInfoFloorData;

/**
 * 商品清单楼层（展开为商品楼层）
 */
public class WareInfoFloorTemplate extends BaseOrderDetailTemplate {
    public WareInfoFloorData data;

    public WareInfoFloorTemplate() {
        super("wareInfoFloor");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
