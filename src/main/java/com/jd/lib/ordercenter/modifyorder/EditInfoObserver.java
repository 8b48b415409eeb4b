/*
 * Calls the activity's applyConfigure on every edit-info change, including null. The view model
 * publishes this value only after a successful fetch, once any decryption is done.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.modifyorder.bean.EditOrderInfoNew;

final class EditInfoObserver implements Observer<EditOrderInfoNew> {
    final ModifyOrderActivity activity;

    EditInfoObserver(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable EditOrderInfoNew editOrderInfoNew) {
        activity.applyConfigure();
    }
}
