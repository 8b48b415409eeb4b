/*
 * Holds a JSON array of per-shop floors under the "shopIntegration" key. The floor is valid when
 * the array is non-null, even if it is empty.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.framework.json.JDJSONArray;

/**
 * 店铺整合楼层（shopIntegration，不直接显示）：shopFloors 是各店铺的楼层数组，逐个解析成店铺、商品等楼层
 */
public class VirtualShopTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public VirtualShopTemplate() {
        super("shopIntegration");
    }

    @Override
    public boolean checkFloorData() {
        return data != null && data.shopFloors != null;
    }

    public static class Data {
        public JDJSONArray shopFloors;
    }
}
