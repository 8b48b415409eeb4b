/*
 * Plain holder of two texts, an icon, opType and a jump url for the order_detail_ware_price_sub
 * floor. The strings default to empty, not null.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 金额明细子楼层：名称、金额、图标与点击跳转
 */
public class AmountItemTemplate extends BaseOrderDetailTemplate {
    public String t1 = "";
    public String t2 = "";
    public String imgUrl = "";
    public int opType;
    public String jumpUrl = "";

    public AmountItemTemplate() {
        super("order_detail_ware_price_sub");
    }
}
