/*
 * Forwards each refund price update from the view model to the activity's refund detail binder. If
 * that binder is null, nothing happens.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressPrices;

final class CancelListObserver implements Observer<CancelProgressPrices> {

    final CancelProgressActivity activity;

    CancelListObserver(CancelProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable CancelProgressPrices cancelProgressPrices) {
        // Null price data is not filtered here; it is handed to showRefundDetail unchanged.
        if (activity.cancelListHelper != null) {
            activity.cancelListHelper.showRefundDetail(activity, cancelProgressPrices);
        }
    }
}
