/*
 * Bundles the main switch, an order id and the page engine as public fields. Only mainSwitch has
 * an explicit default; orderId and engine stay null until assigned.
 */
package com.jd.lib.ordercenter.neworderdetail.event;

import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;

/**
 * Parameter of the order detail platform request. mainSwitch defaults to false until set.
 */
public final class OrderDetailPlatformEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    /**
     * 主开关，以 "1"/"0" 发送
     */
    public boolean mainSwitch = false;
    public String orderId;
    /**
     * 页面引擎
     */
    public OrderDetailContext engine;
}
