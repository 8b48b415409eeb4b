/*
 * Builds an implicit intent carrying the order id, sku ids and vender id, and starts whichever
 * activity answers ACTION_BUY_AGAIN.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.app.Activity;
import android.content.Intent;

/**
 * 订单详情页（旧版）跳往其他模块的页面。
 */
public final class OrderDetailRouter {
    /** 再次购买页（购物车模块）的 action */
    public static final String ACTION_BUY_AGAIN = "com.jd.lib.ordercenter.action.BUY_AGAIN";

    private OrderDetailRouter() {
    }

    /** 打开再次购买页：把订单的商品加入购物车；没有能处理的页面时什么都不做 */
    public static void openBuyAgain(Activity activity, String orderId, String skuIds, String venderId, long[] createTime) {
        Intent intent = new Intent(ACTION_BUY_AGAIN);
        intent.putExtra("orderId", orderId);
        intent.putExtra("skuIds", skuIds);
        intent.putExtra("venderId", venderId);
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when no installed page handles the action.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
