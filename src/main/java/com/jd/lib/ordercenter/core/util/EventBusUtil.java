/*
 * Returns the bus from OrderEventBus.getInstance, so posting or registering here reaches that same
 * bus.
 */
package com.jd.lib.ordercenter.core.util;

import com.jd.lib.ordercenter.core.helper.OrderEventBus;

import de.greenrobot.event.EventBus;

/**
 * 事件总线（同 OrderEventBus）
 */
public class EventBusUtil {

    private EventBusUtil() {
    }

    public static EventBus getEventBus() {
        return OrderEventBus.getInstance();
    }
}
