package com.jd.lib.ordercenter.neworderdetail.event;

import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;

/**
 * Event with engine and text. Enabled defaults to false until set.
 */
public final class ModuleEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    /**
     * 是否启用
     */
    public boolean enabled = false;
    public String text;
    /**
     * 页面引擎
     */
    public OrderDetailContext engine;
}
