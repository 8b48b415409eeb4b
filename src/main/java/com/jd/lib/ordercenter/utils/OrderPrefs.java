package com.jd.lib.ordercenter.utils;

import com.jd.lib.ordercenter.core.helper.OrderHelper;

/**
 * 订单中心接口的 host
 */
public class OrderPrefs {

    private OrderPrefs() {
    }

    public static String getHost() {
        return OrderHelper.getOrderHost();
    }
}
