/*
 * Returns the same bus as OrderEventBus.getInstance, so it can be used in place of EventBusUtil.
 */
package com.jd.lib.ordercenter.core.utils;

import com.jd.lib.ordercenter.core.helper.OrderEventBus;

import de.greenrobot.event.EventBus;

/**
 * 事件总线（同 OrderEventBus，即 greenrobot 默认总线）
 */
public class OrderEventUtil {

    private OrderEventUtil() {
    }

    public static EventBus getEventBus() {
        return OrderEventBus.getInstance();
    }
}
