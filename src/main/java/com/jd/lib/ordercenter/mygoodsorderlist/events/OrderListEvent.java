/*
 * Event type for the order-list module; only the type string is set here.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.events;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * 订单列表模块的事件，附带数据放在 Bundle 中
 */
public class OrderListEvent extends BaseEvent {
    public OrderListEvent(String type) {
        super(type);
    }
}
