/*
 * A click handler for a dialog button. It dismisses the given dialog first and then finishes the
 * modify-order activity, leaving the screen altogether.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DialogDismissListener implements View.OnClickListener {
    final ModifyOrderActivity activity;
    final JDDialog dialog;

    DialogDismissListener(ModifyOrderActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
