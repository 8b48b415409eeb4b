/*
 * Opens order detail through OrderJumpHelper.startOrderDetail, always passing "" as the third
 * argument between orderId and fromPage.
 */
package com.jd.lib.ordercenter.core.util;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;

/**
 * 打开订单详情
 */
public class OrderJumpUtil {

    private OrderJumpUtil() {
    }

    public static void jumpOrderDetail(Context context, String orderId, String fromPage) {
        OrderJumpHelper.startOrderDetail(context, orderId, "", fromPage);
    }
}
