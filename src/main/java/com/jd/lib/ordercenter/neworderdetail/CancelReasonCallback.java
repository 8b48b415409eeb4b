/*
 * Reacts to a pick in the cancel-reason list by handing the chosen position to the presenter's
 * setDeliveryStatus and arming or disarming the confirm button.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.text.TextUtils;
import android.widget.Button;

import com.jd.lib.ordercenter.myorderdetail.adapter.RefundReasonAdapter;
import com.weltetia.corelib.utils.Log;

// Cancel reason selection callback
final class CancelReasonCallback implements RefundReasonAdapter.OnReasonSelectedListener {
    final Button confirmButton;
    final NewOrderDetailActivity activity;

    CancelReasonCallback(NewOrderDetailActivity activity, Button button) {
        this.activity = activity;
        this.confirmButton = button;
    }

    @Override
    public final void onReasonSelected(String reason, int position) {
        if (Log.D) {
            Log.d("CancelReason", "reason -->> " + reason);
        }
        // An empty reason passes -1 to the presenter and disables the confirm button, so nothing
        // can be confirmed until a non-empty reason is chosen.
        if (TextUtils.isEmpty(reason)) {
            ((OrderDetailPresenter) this.activity.getPresenter()).setDeliveryStatus(-1);
            this.confirmButton.setEnabled(false);
        } else {
            ((OrderDetailPresenter) this.activity.getPresenter()).setDeliveryStatus(position);
            this.confirmButton.setEnabled(true);
            // Each selection replaces the button's click listener, so the button confirms with the
            // position of the latest non-empty pick.
            this.confirmButton.setOnClickListener(new CancelReasonConfirmListener(this, position));
        }
    }
}
