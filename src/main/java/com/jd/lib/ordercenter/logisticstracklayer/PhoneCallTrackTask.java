/*
 * Runs when a linked message in a DeliverAdapter row is tapped. It records a phone-number click
 * for the fragment's order, and does nothing while the fragment has no host activity.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import com.jd.lib.ordercenter.core.helper.MtaTracker;

final class PhoneCallTrackTask implements Runnable {
    final TrackLayerFragment fragment;

    PhoneCallTrackTask(TrackLayerFragment _f) {
        fragment = _f;
    }

    @Override
    public final void run() {
        if (fragment.activity != null) {
            MtaTracker.trackClick(fragment.activity, "MyJD_Logistics_Phonenum", fragment.orderId, "MyJD_Main");
        }
    }
}
