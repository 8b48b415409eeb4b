/*
 * Runnable that records the OrderDetail_ShareCourier event through the activity's trackSimpleEvent
 * each time it runs.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;


/**
 * 分享快递员页面打开后记录
 */
final class ShopCourierCallback implements Runnable {
    final OrderDetailActivity activity;

    ShopCourierCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.trackSimpleEvent("OrderDetail_ShareCourier");
    }
}
