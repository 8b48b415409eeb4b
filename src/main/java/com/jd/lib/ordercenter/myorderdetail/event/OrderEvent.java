package com.jd.lib.ordercenter.myorderdetail.event;

/**
 * 订单详情页（旧版）在 EventBus 上收到的事件，按类型区分（如 "JUMP_AFTER_SALE"）。
 */
public class OrderEvent {
    private final String type;

    public OrderEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
