/*
 * Closes its dialog on click and does nothing else. It serves as the "not received" button of the
 * receive-goods dialog.
 */
package com.jd.lib.ordercenter;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DismissDialogListener implements View.OnClickListener {
    final JDDialog dialog;

    DismissDialogListener(JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
