/*
 * Handles selection in the refund way list. An empty value disables the confirm button. Otherwise
 * it enables the button, stores the key in cancelType and attaches a click listener for this
 * choice.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.text.TextUtils;

import com.jd.lib.ordercenter.myorderdetail.adapter.RefundWayAdapter;

final class RefundWayListener implements RefundWayAdapter.OnWaySelectedListener {
    final ApplyForRefundActivity activity;

    RefundWayListener(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWaySelected(final String wayValue, int wayKey) {
        if (TextUtils.isEmpty(wayValue)) {
            activity.wayConfirmButton.setEnabled(false);
        } else {
            activity.wayConfirmButton.setEnabled(true);
            // cancelType changes on selection, before confirm is pressed, and is kept even if the
            // dialog is then closed without confirming.
            activity.cancelType = wayKey;
            activity.wayConfirmButton.setOnClickListener(new RefundWayClickListener(this, wayValue, wayKey));
        }
    }

}
