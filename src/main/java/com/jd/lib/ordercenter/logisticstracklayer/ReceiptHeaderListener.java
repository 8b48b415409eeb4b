/*
 * Receives actions from the track page header. onReceiptClick needs both an order id and a host
 * activity before it opens the confirm dialog and records the click.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.MtaTracker;

final class ReceiptHeaderListener implements LogisticsTrackLayerHeaderView.OnHeaderActionListener {
    final TrackLayerFragment fragment;

    ReceiptHeaderListener(TrackLayerFragment _f) {
        fragment = _f;
    }

    @Override
    public final void onReceiptClick() {
        if (!TextUtils.isEmpty(fragment.orderId) && fragment.activity != null) {
            fragment.confirmReceipt(fragment.orderId);
            MtaTracker.trackClick(fragment.activity, "MyJD_Logistics_Receipt", fragment.orderId, "MyJD_Main");
        }
    }

    @Override
    public final void onHeaderVisible() {
        // The header becoming visible records an exposure only for the pager page the user is
        // currently on.
        if (fragment.getUserVisibleHint()) {
            fragment.trackExposure();
        }
    }
}
