/*
 * Counts down the time left, showing the remaining milliseconds once a second. When the countdown
 * ends, it shows zero and reloads the order.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.weltetia.jdsdk.utils.MyCountdownTimer;

/**
 * 确认收货倒计时：每秒刷新剩余时间，结束时刷新订单
 */
final class OrderCountDownTimer extends MyCountdownTimer {
    final OrderDetailActivity activity;

    OrderCountDownTimer(OrderDetailActivity activity, long millisInFuture) {
        // The 1000 ms interval gives one onTick per second.
        super(millisInFuture, 1000L, 0);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished, int type) {
        activity.showRemainTime(millisUntilFinished);
    }

    @Override
    public void onFinish(int type) {
        // Zero is shown explicitly before the reload, since the last tick may still show a value
        // above zero.
        activity.showRemainTime(0L);
        activity.reloadOrder();
    }
}
