/*
 * Handles a jump request from the refund reason list. jumpType chooses between modifying the
 * order, opening a web page or jumping by URI. After that, any showing reason dialog is closed
 * and, when eventName is non-empty, a tracking event is sent.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.myorderdetail.adapter.RefundReasonAdapter;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;

final class RefundResultListener implements RefundReasonAdapter.OnReasonJumpListener {
    final ApplyForRefundActivity activity;

    RefundResultListener(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReasonJump(String jumpUrl, String jumpType, String jumpKey, String eventName, String eventParam) {
        // Type "1" stays on this page and acts only for the key below; other keys under "1" just
        // close the dialog and track.
        if (TextUtils.equals("1", jumpType)) {
            if (TextUtils.equals("13002", jumpKey)) {
                activity.getViewModel().modifyOrder();//修改订单
            }
        } else if (TextUtils.equals("0", jumpType) || TextUtils.equals("3", jumpType)) {
            // Web and URI jumps start the target first and then finish this activity; unmatched
            // types go straight to the dialog check.
            DeepLinkMHelper.startWebActivity(activity, jumpUrl);
            activity.finish();
        } else if (TextUtils.equals("2", jumpType) || TextUtils.equals("5", jumpType)) {
            OrderJumpHelper.jumpByUri(activity, jumpUrl);
            activity.finish();
        }
        // Runs even after finish(), so a showing dialog is dismissed rather than left on a
        // finishing activity.
        if (activity.reasonDialog != null && activity.reasonDialog.isShowing()) {
            activity.reasonDialog.dismiss();
        }
        if (!TextUtils.isEmpty(eventName)) {
            MtaTracker.trackClick(activity, eventName, eventParam, "OrderCenter_CancelorRefund");
        }
    }
}
