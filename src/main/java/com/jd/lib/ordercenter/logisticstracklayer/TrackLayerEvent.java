/*
 * Layer event of a type and an order id, stamped with a time the caller gives.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * 浮层事件; message 为订单号
 */
public class TrackLayerEvent extends BaseEvent {
    public final long time;

    public TrackLayerEvent(String type, long time, String orderId) {
        super(type, orderId);
        this.time = time;
    }
}
