/*
 * Handles the "received" button of the confirm-receipt dialog. It closes the dialog and sends the
 * order confirmation request. It then records the click, whatever the request later returns.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.weltetia.common.ui.JDDialog;

final class ReceiptConfirmListener implements View.OnClickListener {
    final TrackLayerFragment fragment;
    final JDDialog dialog;
    final String orderId;

    ReceiptConfirmListener(TrackLayerFragment _fragment, JDDialog _dialog, String _orderId) {
        fragment = _fragment;
        dialog = _dialog;
        orderId = _orderId;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.activity != null) {
            dialog.dismiss();
            // The response listener gets this object so it can reach the fragment and order id
            // when the reply arrives.
            OrderHelper.confirmOrder(fragment.activity, orderId, new ReceiptResponseListener(this));
            MtaTracker.trackClick(fragment.activity, "MyJD_Logistics_ReceiptYES", orderId, "MyJD_Main");
        }
    }
}
