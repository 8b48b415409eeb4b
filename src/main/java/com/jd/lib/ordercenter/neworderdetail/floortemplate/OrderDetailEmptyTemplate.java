/*
 * Placeholder floor under the "order_detail_empty" key that carries nothing beyond its type.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 没有内容的楼层占位，展示前被移除
 */
public class OrderDetailEmptyTemplate extends BaseOrderDetailTemplate {

    public OrderDetailEmptyTemplate() {
        super("order_detail_empty");
    }
}
