/*
 * Click handler that reports a click labelled with the cancel code it was built with, then
 * dismisses its dialog; it sends no cancel request itself.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.weltetia.common.ui.JDDialog;

final class CancelConfirmListener implements View.OnClickListener {
    final int cancelCode;
    final JDDialog dialog;
    final NewOrderDetailActivity activity;

    CancelConfirmListener(NewOrderDetailActivity activity, int code, JDDialog dialog) {
        this.activity = activity;
        this.cancelCode = code;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reporting needs a tracking helper, but the dialog is dismissed either way.
        if (this.activity.trackHelper != null) {
            MtaStats.sendClickWithLabel(this.activity, 10, "Orderdetail_CancelConfirms_New", String.valueOf(this.cancelCode));
        }
        this.dialog.dismiss();
    }
}
