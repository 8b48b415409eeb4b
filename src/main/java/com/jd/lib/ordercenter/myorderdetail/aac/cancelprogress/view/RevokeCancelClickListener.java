/*
 * Left-button handler of the revoke confirm dialog opened by DisputeClickListener. It closes the
 * dialog and records a "no" click for the order; nothing is revoked and the binder is not called.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressData;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

final class RevokeCancelClickListener implements View.OnClickListener {
    final CancelProgressBinder binder;
    final JDDialog dialog;
    final JDLifecycleBaseActivity activity;
    final CancelProgressData data;

    RevokeCancelClickListener(CancelProgressBinder cancelProgressBinder, JDDialog jDDialog, JDLifecycleBaseActivity jDLifecycleBaseActivity, CancelProgressData cancelProgressData) {
        this.binder = cancelProgressBinder;
        this.dialog = jDDialog;
        this.activity = jDLifecycleBaseActivity;
        this.data = cancelProgressData;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.dismiss();
        MtaStats.sendClickData(this.activity, 11, "OrderReturns_RevokeApplyPopup_No",  this.data.orderIdText);
    }
}
