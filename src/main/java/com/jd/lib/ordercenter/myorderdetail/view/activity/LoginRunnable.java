/*
 * Runs once after login to set up the title bar and load the order from the page's intent.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;


/**
 * 登录后初始化标题栏并按页面参数加载订单；只执行一次
 */
final class LoginRunnable implements Runnable {
    final OrderDetailActivity activity;

    LoginRunnable(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity's reference is cleared first, marking the single run as used before the
        // title bar and the reload start.
        activity.loginRunnable = null;
        activity.initTitleBar();
        activity.reloadFromIntent();
    }
}
