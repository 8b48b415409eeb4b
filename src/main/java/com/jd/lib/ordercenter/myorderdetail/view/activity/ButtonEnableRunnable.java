/*
 * Makes the order button at the stored index clickable again when run. The index must still be
 * valid for activity.orderButtons at that moment.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;


/**
 * 按钮点击一秒后恢复可点击
 */
final class ButtonEnableRunnable implements Runnable {
    final OrderDetailActivity activity;
    final int index;

    ButtonEnableRunnable(OrderDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.orderButtons[index].setClickable(true);
    }
}
