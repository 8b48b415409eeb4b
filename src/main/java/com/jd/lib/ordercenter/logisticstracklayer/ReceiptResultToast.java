/*
 * Shows the outcome of a receipt confirmation. On success the server message is shown, or a fixed
 * success text when the message is empty. An OrderTrackEvent carrying the page source and order id
 * is then posted on OrderEventBus so other listeners can react to the confirmed order.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.weltetia.jdsdk.widget.JDToast;

final class ReceiptResultToast implements Runnable {
    final ReceiptResponseListener parent;
    final boolean success;
    final String message;

    ReceiptResultToast(ReceiptResponseListener _parent, boolean _success, String _message) {
        parent = _parent;
        success = _success;
        message = _message;
    }

    @Override
    public final void run() {
        if (success) {
            JDToast toast = new JDToast(parent.parent.fragment.activity.getThisActivity(), (byte) 1);
            toast.setImage((byte) 2);
            toast.setText(TextUtils.isEmpty(message) ? "确认收货成功" : message);
            toast.show();
            // The cast holds because TrackLayerFragment.createPresenter always builds a
            // LogisticsTrackLayerPresenter.
            OrderTrackEvent event = new OrderTrackEvent("order_track_remove_update", ((LogisticsTrackLayerPresenter)parent.parent.fragment.getPresenter()).getPageSource(), parent.parent.orderId);
            OrderEventBus.getInstance().post(event);
        } else {
            JDToast toast = new JDToast(parent.parent.fragment.activity.getThisActivity(), (byte) 1);
            toast.setImage((byte) 2);
            // On failure the server text is shown as it is, even when empty.
            toast.setText(message);
            toast.show();
        }
    }
}
