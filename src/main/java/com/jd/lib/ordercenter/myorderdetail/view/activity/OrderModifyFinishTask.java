/*
 * Runnable that sets RESULT_OK on the order-modify activity and then finishes it. The result is
 * set first so that it is delivered to the caller when the activity closes.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.app.Activity;

final class OrderModifyFinishTask implements Runnable {

    final OrderModifyActivity activity;

    OrderModifyFinishTask(OrderModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setResult(Activity.RESULT_OK);
        activity.getThisActivity().finish();
    }
}
