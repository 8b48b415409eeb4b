/*
 * Stamps one start time onto an order for two floors by calling both OrderHelper setters with the
 * same value.
 */
package com.jd.lib.ordercenter.core.util;

import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.Order;

/**
 * 订单倒计时的本地起点：拼购楼层和运营引导楼层都以 startTime 为起点
 */
public class OrderTimeHelper {

    private OrderTimeHelper() {
    }

    public static void setUpLocalTime(long startTime, Order order) {
        OrderHelper.setGroupPurchaseStartTime(startTime, order);
        OrderHelper.setOperateGuideStartTime(startTime, order);
    }
}
