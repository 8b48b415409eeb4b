/*
 * Forwards keyboard show and hide callbacks to the refund activity's static postRefundInfoTask,
 * passing true when the keyboard appears and false when it goes away.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import com.jd.lib.ordercenter.core.ui.ResizeListener;

final class ApplyForRefundCallbackAdapter implements ResizeListener {
    final ApplyForRefundActivity activity;

    ApplyForRefundCallbackAdapter(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        ApplyForRefundActivity.postRefundInfoTask(activity, true);
    }

    @Override
    public void onKeyboardHidden() {
        ApplyForRefundActivity.postRefundInfoTask(activity, false);
    }
}
