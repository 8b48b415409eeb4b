/*
 * Holds the icon and tip text for the in-stock notice floor.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 有货先发提示楼层数据
 */
public class InStockFloorData {
    public String icon;
    public String checkStockTip;
}
