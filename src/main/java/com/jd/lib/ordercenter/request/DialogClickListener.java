/*
 * Handles the left button of the urge-success dialog. It closes the dialog, posts a refresh event
 * for the order id taken from the owning runnable's param, and then finishes the activity if one
 * is held.
 */
package com.jd.lib.ordercenter.request;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.weltetia.common.ui.JDDialog;

final class DialogClickListener implements View.OnClickListener {
    final UrgeSuccessDialogRunnable owner;
    final JDDialog dialog;

    DialogClickListener(UrgeSuccessDialogRunnable theOwner, JDDialog theDialog) {
        owner = theOwner;
        dialog = theDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        OrderEventBus.getInstance().post(new OrderDetailLauncher.RefreshEvent(owner.param.orderId));
        if (null != owner.activity) {
            owner.activity.finish();
        }
    }

}
