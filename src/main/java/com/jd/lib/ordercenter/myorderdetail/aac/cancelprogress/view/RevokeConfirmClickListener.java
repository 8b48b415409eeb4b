/*
 * Right-button handler of the revoke confirm dialog. It records a "yes" click for the order,
 * closes the dialog, and hands the cancel id to the binder's RevokeListener.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressData;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

final class RevokeConfirmClickListener implements View.OnClickListener {
    final CancelProgressBinder binder;
    final JDLifecycleBaseActivity activity;
    final CancelProgressData data;
    final JDDialog dialog;

    RevokeConfirmClickListener(CancelProgressBinder cancelProgressBinder, JDLifecycleBaseActivity jDLifecycleBaseActivity, CancelProgressData cancelProgressData, JDDialog jDDialog) {
        this.binder = cancelProgressBinder;
        this.activity = jDLifecycleBaseActivity;
        this.data = cancelProgressData;
        this.dialog = jDDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        MtaStats.sendClickData(this.activity, 11, "OrderReturns_RevokeApplyPopup_Yes",  this.data.orderIdText);
        this.dialog.dismiss();
        // The listener receives data.orderId, while the statistic uses orderIdText. With no
        // listener set, confirming only closes the dialog.
        if (this.binder.revokeListener != null) {
            this.binder.revokeListener.onRevoke(this.data.orderId);
        }
    }
}
