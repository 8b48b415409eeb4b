/*
 * Handles the left button of the share error dialog. It closes the dialog, then asks the button
 * handler to fetch the clicked order's info again by its id.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DialogOkClickListener implements View.OnClickListener {
    final ShowShareDialogRunnable owner;
    final JDDialog                  dialog;

    DialogOkClickListener(ShowShareDialogRunnable owner, JDDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // owner.owner.owner leads from the dialog runnable through the share callback back to the
        // original button click listener.
        owner.owner.owner.outerPresenter.fetchOrderInfo(owner.owner.owner.order.getOrderId());
    }
}
