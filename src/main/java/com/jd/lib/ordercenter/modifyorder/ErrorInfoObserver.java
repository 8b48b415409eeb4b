/*
 * Passes every error-info change unchanged to the activity's handleError, null included. The view
 * model posts one when fetching edit info fails, carrying the event's message as errorMessage.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.modifyorder.bean.ModifyOrderErrorInfo;

final class ErrorInfoObserver implements Observer<ModifyOrderErrorInfo> {
    final ModifyOrderActivity activity;

    ErrorInfoObserver(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable ModifyOrderErrorInfo modifyOrderErrorInfo) {
        activity.handleError(modifyOrderErrorInfo);
    }
}
