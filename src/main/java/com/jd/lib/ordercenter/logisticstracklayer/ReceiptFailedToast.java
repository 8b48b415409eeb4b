/*
 * Shows the generic receive-goods failure toast. It reads fragment.activity without a check; both
 * callers post it only after confirming the activity is non-null.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import com.jd.lib.ordercenter.R;
import com.weltetia.jdsdk.widget.JDToast;

final class ReceiptFailedToast implements Runnable {
    final TrackLayerFragment fragment;

    ReceiptFailedToast(TrackLayerFragment _f) {
        fragment = _f;
    }

    @Override
    public final void run() {
        JDToast toast = new JDToast(fragment.activity, (byte) 1);
        toast.setImage((byte) 1);
        toast.setText(fragment.activity.getString(R.string.pg_my_order_receive_goods_failed));
        toast.show();
    }
}
