/*
 * Shows the notice only when its closeTime differs from the value stored under prefKey and its
 * message is not empty. Otherwise it hides the notice, and in every case it reports the resulting
 * state through updateNoticeState.
 */
package com.jd.lib.ordercenter.core.ui;

import android.text.TextUtils;
import android.view.View;

final class NoticeVisibilityUpdater implements Runnable {
    final OrderCenterNoticeView notice;

    NoticeVisibilityUpdater(OrderCenterNoticeView notice) {
        this.notice = notice;
    }

    @Override
    public final void run() {
        // A missing key reads as 0, so a notice whose closeTime is 0 is treated like a closed one
        // and stays hidden.
        long lastClosedTime = notice.prefs.getLong(notice.prefKey, 0);
        if (lastClosedTime != notice.closeTime) {
            if (!TextUtils.isEmpty(notice.noticeId)) {
                notice.setVisibility(View.VISIBLE);
                notice.contentView.setText(notice.noticeId);
                OrderCenterNoticeView.updateNoticeState(notice, true);
                return;
            }
            notice.setVisibility(View.GONE);
            OrderCenterNoticeView.updateNoticeState(notice, false);
            return;
        }
        notice.setVisibility(View.GONE);
        OrderCenterNoticeView.updateNoticeState(notice, false);
    }
}
