/*
 * Reads the host from OrderHelper.getOrderHost; OrderApi puts it on each request it builds.
 */
package com.jd.lib.ordercenter.core.utils;

import com.jd.lib.ordercenter.core.helper.OrderHelper;

/**
 * 订单中心接口的 host
 */
public class HostHelper {

    private HostHelper() {
    }

    public static String getHost() {
        return OrderHelper.getOrderHost();
    }
}
