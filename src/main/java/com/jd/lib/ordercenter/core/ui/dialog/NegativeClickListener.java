/*
 * Cancel-button handler: calls onCancel on the callback, then dismisses the CommonDialog's dialog,
 * so the callback runs while the dialog still shows.
 */
package com.jd.lib.ordercenter.core.ui.dialog;

import android.view.View;

final class NegativeClickListener implements View.OnClickListener {

    final CommonDialog popup;
    final ActionCallback callback;

    NegativeClickListener(CommonDialog popup, ActionCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onCancel();
        popup.dialog.dismiss();
    }
}
