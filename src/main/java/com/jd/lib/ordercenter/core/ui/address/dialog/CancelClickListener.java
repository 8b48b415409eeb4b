/*
 * Cancel button handler that hides the dialog without calling the confirm listener, keeping the
 * Dialog so it can be shown again.
 */
package com.jd.lib.ordercenter.core.ui.address.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final AddressDialog dialog;

    CancelClickListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
    }
}
