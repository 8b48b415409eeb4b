/*
 * Immutable EventBus payload of a type string and a message, both set once in the constructor.
 */
package com.jd.lib.ordercenter.neworderdetail;

/**
 * 订单状态楼层倒计时结束时发出的刷新通知（EventBus）
 */
public class RefreshOrderDetailEvent {
    public final String type;
    public final String message;

    public RefreshOrderDetailEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
