/*
 * Sets the tip text's gravity once a layout pass has measured it. A single line is centered; more
 * lines are left-aligned and vertically centered.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.os.Build;
import android.view.Gravity;
import android.view.ViewTreeObserver;

final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ApplyForRefundActivity activity;

    LayoutChangeListener(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (1 == activity.tipText.getLineCount()) {
            activity.tipText.setGravity(Gravity.CENTER);
        } else {
            activity.tipText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        // Removes the listener held in activity.layoutListener so the check runs once. Below API
        // 16 it uses the older removal method, because removeOnGlobalLayoutListener exists only
        // from API 16.
        if (Build.VERSION.SDK_INT < 16) {
            activity.tipText.getViewTreeObserver().removeGlobalOnLayoutListener(activity.layoutListener);
        } else {
            activity.tipText.getViewTreeObserver().removeOnGlobalLayoutListener(activity.layoutListener);
        }
    }
}
