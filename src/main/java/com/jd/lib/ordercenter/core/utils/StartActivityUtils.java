/*
 * Static navigation helpers that forward unchanged to OrderJumpHelper; the router-named methods
 * reach the same openTrace and openCancelProgress targets as JumpUtils.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;

/**
 * 页面跳转（同 OrderJumpHelper）
 */
public class StartActivityUtils {

    private StartActivityUtils() {
    }

    public static void jumpWithOpenApp(Context context, String url) {
        // There are two separate targets for a url: this one uses jumpWithOpenApp, and the next
        // uses openWebPage.
        OrderJumpHelper.jumpWithOpenApp(context, url);
    }

    public static void startWebActivity(Context context, String url) {
        OrderJumpHelper.openWebPage(context, url);
    }

    public static void jumpToTraceByRouter(Context context, String orderId, String fromPage) {
        OrderJumpHelper.openTrace(context, orderId, fromPage);
    }

    public static void jumpToShopActivity(Context context, String venderId, String shopId) {
        // venderId comes before shopId; both are Strings, so a swap still compiles.
        OrderJumpHelper.openShop(context, venderId, shopId);
    }

    public static void jumpToCancelProgressByRouter(Context context, String orderId, String fromPage) {
        OrderJumpHelper.openCancelProgress(context, orderId, fromPage);
    }
}
