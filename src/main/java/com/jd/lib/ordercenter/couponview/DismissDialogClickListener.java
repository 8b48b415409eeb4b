/*
 * Closes the payment warning dialog from its left button, leaving the coupon dialog and the order
 * untouched.
 */
package com.jd.lib.ordercenter.couponview;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final CouponDialog dialog;

    DismissDialogClickListener(CouponDialog couponDialog) {
        dialog = couponDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.confirmDialog.dismiss();
    }
}
