/*
 * Runnable that calls the cancel progress activity's requestCancelProgress when run;
 * CancelProgressResultObserver posts it through the activity.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

final class CancelProgressRefreshTask implements Runnable {
    final CancelProgressActivity activity;

    CancelProgressRefreshTask(CancelProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestCancelProgress();
    }
}
