/*
 * Holds an OrderHuipiFloorData for the "huiPiInfo" floor. data is set from outside, and
 * checkFloorData only tests that it is non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderHuipiFloorData;

/**
 * 回皮（回执）标签楼层
 */
public class OrderDetailHuipiTemplate extends BaseOrderDetailTemplate {
    public OrderHuipiFloorData data;

    public OrderDetailHuipiTemplate() {
        super("huiPiInfo");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
