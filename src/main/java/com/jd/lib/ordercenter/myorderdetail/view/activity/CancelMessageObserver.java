/*
 * Forwards each cancellation message update from the view model to the activity's message list
 * binder, doing nothing while that binder is null.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressMessages;

final class CancelMessageObserver implements Observer<CancelProgressMessages> {

    final CancelProgressActivity activity;

    CancelMessageObserver(CancelProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable CancelProgressMessages cancelProgressMessages) {
        if (activity.cancelMessageHelper != null) {
            // A null message payload is passed through unchanged; any handling of it is up to
            // showMessages.
            activity.cancelMessageHelper.showMessages(activity, cancelProgressMessages);
        }
    }
}
