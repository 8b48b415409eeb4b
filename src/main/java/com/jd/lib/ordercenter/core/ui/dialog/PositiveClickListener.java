/*
 * Confirm-button handler: calls onConfirm on the callback, then dismisses the CommonDialog's
 * dialog, so the callback runs while the dialog still shows.
 */
package com.jd.lib.ordercenter.core.ui.dialog;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {

    final CommonDialog popup;
    final ActionCallback callback;

    PositiveClickListener(CommonDialog popup, ActionCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onConfirm();
        popup.dialog.dismiss();
    }
}
