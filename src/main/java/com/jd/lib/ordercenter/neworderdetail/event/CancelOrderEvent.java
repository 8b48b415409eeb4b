package com.jd.lib.ordercenter.neworderdetail.event;

import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;

/**
 * 进度事件
 */
public final class CancelOrderEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    /**
     * 进度描述信息
     */
    public String text;
    /**
     * 页面引擎
     */
    public OrderDetailContext engine;
    /**
     * 最大进度值
     */
    public int max;
    /**
     * 当前进度值
     */
    public int progress;
}
