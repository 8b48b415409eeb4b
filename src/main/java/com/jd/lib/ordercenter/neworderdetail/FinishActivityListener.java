/*
 * Click handler that dismisses its dialog and then finishes the activity, so the button closes the
 * whole order detail screen.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class FinishActivityListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;
    final JDDialog dialog;

    FinishActivityListener(NewOrderDetailActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
