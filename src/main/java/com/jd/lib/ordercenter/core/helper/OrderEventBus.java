/*
 * getInstance and getDefault are the same lookup; no separate bus instance is ever created.
 */
package com.jd.lib.ordercenter.core.helper;

import de.greenrobot.event.EventBus;

/**
 * 订单中心事件总线：即 greenrobot 的默认总线，直接用 EventBus.getDefault() 的订阅者也能收到
 */
public class OrderEventBus {

    private OrderEventBus() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return getInstance();
    }
}
