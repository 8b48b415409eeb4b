/*
 * Runnable held by MyOrderListActivity that calls ActivityNumController.removeStackSecond each
 * time it runs.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import com.weltetia.common.ActivityNumController;

final class RemoveStackRunnable implements Runnable {
    final MyOrderListActivity activity;

    RemoveStackRunnable(MyOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        ActivityNumController.removeStackSecond();
    }
}
