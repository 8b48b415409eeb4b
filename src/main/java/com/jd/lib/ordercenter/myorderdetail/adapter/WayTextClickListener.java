/*
 * Makes a tap on a refund method's text act like a tap on its check box. It uses performClick, so
 * WayCheckClickListener runs.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.view.View;

final class WayTextClickListener implements View.OnClickListener {
    final RefundWayAdapter adapter;
    final RefundWayAdapter.WayViewHolder holder;

    WayTextClickListener(RefundWayAdapter adapter, RefundWayAdapter.WayViewHolder wayViewHolder) {
        this.adapter = adapter;
        this.holder = wayViewHolder;

    }

    @Override
    public final void onClick(View v) {
        holder.checkBox.performClick();

    }
}
