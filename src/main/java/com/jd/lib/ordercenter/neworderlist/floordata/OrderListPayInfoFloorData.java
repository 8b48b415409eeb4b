/*
 * Copies the price, payment type and buttons from an order item, and keeps the item itself for any
 * field it does not copy.
 */
package com.jd.lib.ordercenter.neworderlist.floordata;

import com.jd.lib.ordercenter.core.model.OrderOptButton;

import java.util.List;

/**
 * 支付信息栏：下单人、实付款与订单按钮
 */
public class OrderListPayInfoFloorData {
    public OrderListOrderItemFloorData sourceData;
    public String stockPriceTitle;
    public String stockPriceValue;
    public String idPymentType;
    public List<OrderOptButton> buttons;

    public OrderListPayInfoFloorData() {
    }

    /**
     * data must be non-null. The buttons list is shared with the order item, so changes to one
     * show in the other.
     */
    public OrderListPayInfoFloorData(OrderListOrderItemFloorData data) {
        sourceData = data;
        stockPriceTitle = data.stockPriceTitle;
        stockPriceValue = data.stockPriceValue;
        idPymentType = data.idPymentType;
        buttons = data.buttons;
    }
}
