/*
 * Decides whether the buyer-message expand arrow is shown, once the message text has been laid
 * out. The arrow is shown only if the text was cut short.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 买家留言超过两行时显示展开箭头
 */
final class BuyersMessageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final OrderDetailActivity activity;

    BuyersMessageLayoutListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself on its first call, so the check runs once per registration
        // and not on every later layout pass.
        activity.leaveMsgText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        android.text.Layout layout = activity.leaveMsgText.getLayout();
        // Only the last visible line's ellipsis count is checked, since that is where a cut shows.
        // A null layout or zero lines counts as not cut and hides the arrow.
        boolean ellipsized = layout != null && layout.getLineCount() > 0
                && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
        activity.leaveMsgArrow.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
    }
}
