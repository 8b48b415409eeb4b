/*
 * For each non-null progress header, passes a CancelProgressRefreshTask to the activity's post so
 * the progress is requested again. When the order id is non-empty, it also sends an auto revoke
 * result stat of title and order id, such as "T_100".
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressHeader;

final class CancelProgressResultObserver implements Observer<CancelProgressHeader> {
    final CancelProgressActivity activity;

    CancelProgressResultObserver(CancelProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable CancelProgressHeader header) {
        if (header != null) {
            activity.post(new CancelProgressRefreshTask(activity));
            if (!TextUtils.isEmpty(header.orderId)) {
                MtaStats.sendEvent(activity, 11, "OrderReturns_RevokeResultAuto",
                        header.title + "_" + header.orderId);
            }
        }
    }
}
