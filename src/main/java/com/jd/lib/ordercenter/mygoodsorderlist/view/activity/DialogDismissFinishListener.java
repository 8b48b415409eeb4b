/*
 * Click listener that dismisses the given dialog and then finishes the always-buy activity, so the
 * dialog is closed before the activity goes away.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DialogDismissFinishListener implements View.OnClickListener {
    final AlwaysBuyActivity activity;
    final JDDialog dialog;

    DialogDismissFinishListener(AlwaysBuyActivity act, JDDialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
