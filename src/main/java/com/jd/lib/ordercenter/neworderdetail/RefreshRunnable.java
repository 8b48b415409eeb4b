/*
 * Task that asks the activity's presenter to reload the order detail when run, with no other side
 * effect.
 */
package com.jd.lib.ordercenter.neworderdetail;

final class RefreshRunnable implements Runnable {
    final NewOrderDetailActivity activity;

    RefreshRunnable(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((OrderDetailPresenter) this.activity.getPresenter()).reload();
    }
}
