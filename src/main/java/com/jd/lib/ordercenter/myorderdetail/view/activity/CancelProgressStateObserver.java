/*
 * Passes every failure value it observes, null included, to the activity's
 * cancelErrorHelper.showFailure. When that helper field is null, the value is dropped.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressFailure;

final class CancelProgressStateObserver implements Observer<CancelProgressFailure> {
    final CancelProgressActivity activity;

    CancelProgressStateObserver(CancelProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable CancelProgressFailure failure) {
        if (activity.cancelErrorHelper != null) {
            activity.cancelErrorHelper.showFailure(activity, failure);
        }
    }
}
