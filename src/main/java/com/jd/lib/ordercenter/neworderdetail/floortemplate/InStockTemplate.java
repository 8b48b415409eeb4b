/*
 * Holds the icon and tip text for the "orderSplitCheck" floor in an InStockFloorData.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.InStockFloorData;

/**
 * 有货先发提示楼层
 */
public class InStockTemplate extends BaseOrderDetailTemplate {
    public InStockFloorData data;

    public InStockTemplate() {
        super("orderSplitCheck");
    }

    /**
     * The no-argument constructor leaves data null, so only this constructor yields a floor that
     * passes checkFloorData.
     */
    public InStockTemplate(String icon, String checkStockTip) {
        this();
        data = new InStockFloorData();
        data.icon = icon;
        data.checkStockTip = checkStockTip;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
