/*
 * A Runnable that, when run, sets RESULT_OK as the modify-order screen's result and then finishes
 * that screen's activity.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.app.Activity;

final class ActivityFinishTask implements Runnable {
    final ModifyOrderActivity activity;

    ActivityFinishTask(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setResult(Activity.RESULT_OK);
        activity.getThisActivity().finish();
    }
}
