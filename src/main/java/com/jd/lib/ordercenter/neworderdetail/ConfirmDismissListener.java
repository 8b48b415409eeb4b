/*
 * Click handler that only dismisses the dialog passed to its constructor, with no reporting,
 * request or change to the activity.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class ConfirmDismissListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;
    final JDDialog dialog;

    ConfirmDismissListener(NewOrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
