/*
 * Holds one order's fields as parsed for the list. The status, ware and pay info floor data
 * classes either copy fields from it or keep a reference to it to build their own floors.
 */
package com.jd.lib.ordercenter.neworderlist.floordata;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderOptButton;

import java.util.List;

/**
 * 订单项（wj_orderItem）楼层的数据：一个订单，拆成状态、商品、查看更多、支付信息楼层
 */
public class OrderListOrderItemFloorData {
    public String orderId;
    public String pin;
    public String businessType;
    /** 下单人类型："0" 顾客，"1" 店员，"2" 门店 */
    public String orderCreatorType;
    public String orderIdTitle;
    public String orderStatus;
    public String orderStatusId;
    public String idPymentType;
    public String stockPriceTitle;
    public String stockPriceValue;
    /**
     * Its ware info list is what OrderListWareFloorData.getWareInfo indexes into.
     */
    public Order.OrderMsg orderMsg;
    public List<OrderOptButton> buttons;
}
