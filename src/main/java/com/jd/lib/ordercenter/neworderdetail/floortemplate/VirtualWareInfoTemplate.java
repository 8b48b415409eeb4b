/*
 * Groups WareInfoTemplate items under the "virtualWareInfo" key. data and its list start out
 * allocated, so callers only append items, and the floor passes once the list holds at least one.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组商品楼层的包装（不直接显示）：同一店铺下连续的商品，展开时逐个变成商品楼层
 */
public class VirtualWareInfoTemplate extends BaseOrderDetailTemplate {
    public Data data = new Data();

    public VirtualWareInfoTemplate() {
        super("virtualWareInfo");
    }

    @Override
    public boolean checkFloorData() {
        return data != null && data.wareInfo != null && !data.wareInfo.isEmpty();
    }

    public static class Data {
        public List<WareInfoTemplate> wareInfo = new ArrayList<>();
    }
}
