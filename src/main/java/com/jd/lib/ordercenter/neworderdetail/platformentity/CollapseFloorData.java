/*
 * Holds the single tip text shown on the collapse floor.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 收起楼层数据
 */
public class CollapseFloorData {
    public String flEcTip;
}
