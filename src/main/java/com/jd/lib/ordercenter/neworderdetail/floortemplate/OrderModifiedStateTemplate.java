/*
 * Stores an icon and a status text in a nested Data for the "orderModifyStatus" floor.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 订单修改状态楼层：图标与状态文案
 */
public class OrderModifiedStateTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public OrderModifiedStateTemplate() {
        super("orderModifyStatus");
    }

    /**
     * Either string may be null. Because Data is always created, the floor still passes
     * checkFloorData.
     */
    public OrderModifiedStateTemplate(String icon, String statusText) {
        this();
        data = new Data();
        data.icon = icon;
        data.statusText = statusText;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public static class Data {
        public String icon;
        public String statusText;
    }
}
