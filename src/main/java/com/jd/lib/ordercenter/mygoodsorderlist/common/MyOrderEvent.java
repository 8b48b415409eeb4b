/*
 * Result event for the order list, tagged with the request time so stale responses can be matched
 * against the state.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.common;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * 列表请求结果事件（Show_Order_List、Show_Order_Error、confirm_on_end、confirm_on_error），
 * time 为发出请求的列表状态的时间戳
 */
public class MyOrderEvent extends BaseEvent {
    private long time;

    public MyOrderEvent(String type, long time) {
        super(type);
        this.time = time;
    }

    /**
     * This constructor never sets time, so getTime returns 0 for error events built with a
     * message.
     */
    public MyOrderEvent(String type, String message) {
        super(type, message);
    }

    public long getTime() {
        return time;
    }
}
