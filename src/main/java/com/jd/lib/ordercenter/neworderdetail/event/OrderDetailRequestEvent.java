package com.jd.lib.ordercenter.neworderdetail.event;

import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;

/**
 * Parameter of the order detail request: the page engine, order id and source. isPublish
 * defaults to true.
 */
public final class OrderDetailRequestEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    /**
     * 页面引擎
     */
    public OrderDetailContext engine;
    /**
     * 订单号
     */
    public String orderId;
    /**
     * 来源
     */
    public String from;
    /**
     * 以 isPublish 参数发送
     */
    public boolean isPublish = true;
}
