/*
 * Points at one ware of an order by its position instead of copying it, so each getWareInfo call
 * reads the current list from the order item.
 */
package com.jd.lib.ordercenter.neworderlist.floordata;

import com.jd.lib.ordercenter.core.model.WareInfo;

/**
 * 商品栏：订单中第 index 个商品
 */
public class OrderListWareFloorData {
    public OrderListOrderItemFloorData sourceData;
    public int index;

    public OrderListWareFloorData() {
    }

    public OrderListWareFloorData(OrderListOrderItemFloorData data, int index) {
        this.sourceData = data;
        this.index = index;
    }

    /** 没有该商品时为 null */
    public WareInfo getWareInfo() {
        // Example: with two wares, index 1 returns the second ware and index 2 fails the size
        // check and returns null.
        if (sourceData == null || sourceData.orderMsg == null || sourceData.orderMsg.getWareInfoList() == null
                || index >= sourceData.orderMsg.getWareInfoList().size()) {
            return null;
        }
        return sourceData.orderMsg.getWareInfoList().get(index);
    }
}
