/*
 * Task that triggers a presenter reload of the order detail each time it runs; nothing else
 * changes.
 */
package com.jd.lib.ordercenter.neworderdetail;

final class ReloadRunnable implements Runnable {
    final NewOrderDetailActivity activity;

    ReloadRunnable(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((OrderDetailPresenter) this.activity.getPresenter()).reload();
    }
}
