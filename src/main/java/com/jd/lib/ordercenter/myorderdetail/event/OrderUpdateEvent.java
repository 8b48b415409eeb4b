package com.jd.lib.ordercenter.myorderdetail.event;

/**
 * 某个订单有变化，列表需要重新查询它
 */
public class OrderUpdateEvent {
    private final String orderId;
    private final boolean needUpdate;

    public OrderUpdateEvent(String orderId, boolean needUpdate) {
        this.orderId = orderId;
        this.needUpdate = needUpdate;
    }

    public boolean needUpdate() {
        return needUpdate;
    }

    public String getOrderId() {
        return orderId;
    }
}
