/*
 * Wraps one ExtTagItem for the "order_detail_order_ware_info_sub" sub floor, stored as passed.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.ExtTagItem;

/**
 * 商品附加标签子楼层
 */
public class WareInfoSubTemplate extends BaseOrderDetailTemplate {
    public ExtTagItem extTagItem;

    public WareInfoSubTemplate(ExtTagItem extTagItem) {
        super("order_detail_order_ware_info_sub");
        this.extTagItem = extTagItem;
    }
}
