/*
 * Holds the backTare switch with the icon and text shown on this floor.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 回皮（回执）标签楼层数据
 */
public class OrderHuipiFloorData {
    public boolean backTareIsOpen;
    public String backTareIcon;
    public String backTareContext;
}
