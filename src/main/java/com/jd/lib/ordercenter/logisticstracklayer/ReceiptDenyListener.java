/*
 * Handles the "not received" button of the confirm-receipt dialog. It only closes the dialog and
 * records the refusal; no request is sent.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.weltetia.common.ui.JDDialog;

final class ReceiptDenyListener implements View.OnClickListener {
    final TrackLayerFragment fragment;
    final JDDialog dialog;
    final String orderId;

    ReceiptDenyListener(TrackLayerFragment _f, JDDialog _dialog, String _orderId) {
        fragment = _f;
        dialog = _dialog;
        orderId = _orderId;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.activity != null) {
            dialog.dismiss();
            MtaTracker.trackClick(fragment.activity, "MyJD_Logistics_ReceiptNO", orderId, "MyJD_Main");
        }
    }
}
