/*
 * Clears CouponDialog's static instance when the dialog is dismissed, so the next getInstance call
 * builds a new dialog.
 */
package com.jd.lib.ordercenter.couponview;

import android.content.DialogInterface;

final class ClearInstanceOnDismissListener implements DialogInterface.OnDismissListener {
    final CouponDialog dialog;

    ClearInstanceOnDismissListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (CouponDialog.instance != null) {
            CouponDialog.instance = null;
        }

    }
}
