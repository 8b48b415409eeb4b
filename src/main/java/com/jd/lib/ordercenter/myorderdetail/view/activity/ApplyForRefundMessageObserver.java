/*
 * Routes each non-null MessageData it observes to the refund activity's failure handler,
 * onApplyFailed, with the message text; a null value from the LiveData does nothing.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.myorderdetail.bean.MessageData;

final class ApplyForRefundMessageObserver implements Observer<MessageData> {
    final ApplyForRefundActivity activity;

    ApplyForRefundMessageObserver(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable MessageData messageData) {
        if (messageData != null) {
            activity.onApplyFailed(messageData.message);
        }
    }
}
