package com.jd.lib.ordercenter.neworderdetail.event;

/**
 * Event pairing a name with a timestamp, which defaults to 0.
 */
public final class StockStateEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    public String name;
    /**
     * 时间戳
     */
    public long timestamp;
}
