/*
 * Forwards a tap on the logistics text to the activity's logistics click handler.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;

/**
 * 物流文字点击
 */
final class LogisticsTextClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    LogisticsTextClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLogisticsClick();
    }
}
