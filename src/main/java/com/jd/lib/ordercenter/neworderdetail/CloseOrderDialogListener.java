/*
 * Click handler that closes the activity's bottom dialog and does nothing else, sending no request
 * or report.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

final class CloseOrderDialogListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;

    CloseOrderDialogListener(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.bottomDialog.dismiss();
    }
}
