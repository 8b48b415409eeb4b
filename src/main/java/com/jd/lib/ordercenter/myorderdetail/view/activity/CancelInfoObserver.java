/*
 * Passes each cancellation progress update from the view model to the activity's progress binder.
 * When the data is non-null and dispute is enabled, it also finds the notice view and shows a
 * notice for the order.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressData;

final class CancelInfoObserver implements Observer<CancelProgressData> {

    final CancelProgressActivity activity;

    CancelInfoObserver(CancelProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable CancelProgressData cancelProgressData) {
        // A null progress helper makes the update a no-op. When the helper exists, it still
        // receives null data; only the notice step below requires non-null data.
        if (activity.cancelInfoHelper != null) {
            activity.cancelInfoHelper.showProgress(activity, cancelProgressData);
            if (cancelProgressData != null && cancelProgressData.disputeEnabled) {
                // The found view is stored on the activity, so the activity keeps this notice view
                // after the first dispute update.
                activity.noticeView = activity.findViewById(R.id.cancel_notify_view);
                activity.noticeView.showNoticeForOrder(cancelProgressData.orderIdText,
                        8, cancelProgressData.statusCode);
            }
        }
    }
}
