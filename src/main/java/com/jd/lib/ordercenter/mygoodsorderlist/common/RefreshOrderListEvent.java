/*
 * Event whose type is always "refresh_order_list", with the target state as its message.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.common;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * 要求重新加载某个状态（message 为列表的 state）的订单列表
 */
public class RefreshOrderListEvent extends BaseEvent {
    public RefreshOrderListEvent(String state) {
        super("refresh_order_list", state);
    }
}
