/*
 * Event that passes a type, and optionally a url, to BaseEvent, adding no fields.
 */
package com.jd.lib.ordercenter.myorderdetail.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class OrderCancelEvent extends BaseEvent {

    public OrderCancelEvent(String type) {
        super(type);
    }

    public OrderCancelEvent(String type, String url) {
        super(type, url);
    }

}
