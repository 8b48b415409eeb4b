/*
 * Holds an icon URL and a tip text for the "order_detail_tip_sub" sub floor, both stored exactly
 * as passed.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 提示子楼层：图标与提示文案
 */
public class TipTemplate extends BaseOrderDetailTemplate {
    public String iconUrl;
    public String tip;

    public TipTemplate(String iconUrl, String tip) {
        super("order_detail_tip_sub");
        this.iconUrl = iconUrl;
        this.tip = tip;
    }
}
