/*
 * Handles a jump chosen from the reason list by dispatching on the type string, then closes the
 * bottom dialog and optionally reports the caller-supplied event.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.myorderdetail.adapter.RefundReasonAdapter;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;

// Deep-link / web result callback
final class DeepLinkResultCallback implements RefundReasonAdapter.OnReasonJumpListener {
    final NewOrderDetailActivity activity;

    DeepLinkResultCallback(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReasonJump(String url, String type, String action, String eventCode, String eventLabel) {
        // Type "1" clears the presenter's order data only for action "13002"; other actions of
        // that type just fall through to dismissal.
        if (TextUtils.equals("1", type)) {
            if (TextUtils.equals("13002", action)) {
                ((OrderDetailPresenter) this.activity.getPresenter()).clearOrderData();
            }
        } else if (TextUtils.equals("0", type) || TextUtils.equals("3", type)) {
            DeepLinkMHelper.startWebActivity(this.activity, url);
        } else if (TextUtils.equals("2", type) || TextUtils.equals("5", type)) {
            OrderJumpHelper.jumpByUri(this.activity, url);
        }
        this.activity.bottomDialog.dismiss();
        // Reporting needs a tracking helper and a non-empty event code; the label is passed
        // through unchanged.
        if (this.activity.trackHelper != null && !TextUtils.isEmpty(eventCode)) {
            MtaStats.sendClickWithLabel(this.activity, 19, eventCode, eventLabel);
        }
    }
}
