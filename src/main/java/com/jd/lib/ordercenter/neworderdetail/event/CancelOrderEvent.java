package com.jd.lib.ordercenter.neworderdetail.event;

import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;

/**
 * 取消订单请求参数
 */
public final class CancelOrderEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    /**
     * 订单号
     */
    public String orderId;
    /**
     * 页面引擎
     */
    public OrderDetailContext engine;
    /**
     * 订单类型
     */
    public int orderType;
    /**
     * 取消原因 id，-1 表示不传
     */
    public int refundResonId;
}
