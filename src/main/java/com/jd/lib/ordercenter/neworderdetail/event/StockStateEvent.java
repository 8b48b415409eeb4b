/*
 * Two public fields with no checks: orderId starts null, and skuId starts at zero because it is a
 * primitive long.
 */
package com.jd.lib.ordercenter.neworderdetail.event;

/**
 * Parameter of the stock-state request: the order id and a sku id, which defaults to 0.
 */
public final class StockStateEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    public String orderId;
    /**
     * 商品 sku id，0 表示整单查询
     */
    public long skuId;
}
