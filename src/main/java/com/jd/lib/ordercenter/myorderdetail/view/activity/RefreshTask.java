/*
 * Runnable that calls reloadOrder on the held order detail activity each time it runs.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;


/**
 * 延时刷新订单（提示后或认证失败后）
 */
final class RefreshTask implements Runnable {
    final OrderDetailActivity activity;

    RefreshTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reloadOrder();
    }
}
