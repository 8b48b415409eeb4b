/*
 * Confirm button handler that runs the confirm listener first, while the dialog is still up, then
 * hides the Dialog but keeps it for reuse.
 */
package com.jd.lib.ordercenter.core.ui.address.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final AddressDialog dialog;

    ConfirmClickListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
