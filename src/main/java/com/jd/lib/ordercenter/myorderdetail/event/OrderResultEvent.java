/*
 * Event carrying a type, url and order id; the id is set once and read through getOrderId.
 */
package com.jd.lib.ordercenter.myorderdetail.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class OrderResultEvent extends BaseEvent {

    private String orderId;

    public OrderResultEvent(String type, String url, String orderId) {
        super(type, url);
        this.orderId = orderId;
    }

    public final String getOrderId() {
        return orderId;
    }

}
