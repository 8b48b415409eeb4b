package com.jd.lib.ordercenter.neworderdetail.event;

import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;

/**
 * Event carrying the page engine, title and subtitle. Visible defaults to true.
 */
public final class EngineEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    /**
     * 页面引擎
     */
    public OrderDetailContext engine;
    /**
     * 主标题
     */
    public String title;
    /**
     * 副标题
     */
    public String subtitle;
    /**
     * 是否可见
     */
    public boolean visible = true;
}
