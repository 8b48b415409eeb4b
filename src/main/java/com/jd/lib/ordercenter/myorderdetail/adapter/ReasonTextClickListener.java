/*
 * Makes a tap on a reason's text act like a tap on its check box.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.view.View;

import com.weltetia.corelib.utils.Log;

final class ReasonTextClickListener implements View.OnClickListener {
    final RefundReasonAdapter adapter;
    final RefundReasonAdapter.ReasonViewHolder holder;

    ReasonTextClickListener(RefundReasonAdapter adapter, RefundReasonAdapter.ReasonViewHolder reasonViewHolder) {
        this.adapter = adapter;
        this.holder = reasonViewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (Log.D) {
            Log.d("CancelReason", "on text click.");
        }
        // performClick toggles the box and runs its ReasonCheckClickListener, so selection,
        // reporting and redraw follow the same path as a direct tap.
        holder.checkBox.performClick();
    }
}
