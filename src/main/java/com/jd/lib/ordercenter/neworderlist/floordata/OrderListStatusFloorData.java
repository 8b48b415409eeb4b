/*
 * Copies the order number title, order id and status from an order item, storing orderId as
 * orderIdValue.
 */
package com.jd.lib.ordercenter.neworderlist.floordata;

/**
 * 状态栏：订单号与订单状态
 */
public class OrderListStatusFloorData {
    public String orderIdTitle;
    public String orderIdValue;
    public String orderStatus;
    public String orderStatusId;

    public OrderListStatusFloorData() {
    }

    /**
     * data must be non-null.
     */
    public OrderListStatusFloorData(OrderListOrderItemFloorData data) {
        orderIdTitle = data.orderIdTitle;
        orderIdValue = data.orderId;
        orderStatus = data.orderStatus;
        orderStatusId = data.orderStatusId;
    }
}
