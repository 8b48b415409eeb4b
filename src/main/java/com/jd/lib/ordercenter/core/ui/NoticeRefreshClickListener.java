/*
 * Click handler that asks the given notice view to refresh its notice through the view's static
 * refreshNotice method.
 */
package com.jd.lib.ordercenter.core.ui;

import android.view.View;

final class NoticeRefreshClickListener implements View.OnClickListener {
    final OrderCenterNoticeView notice;

    NoticeRefreshClickListener(OrderCenterNoticeView notice) {
        this.notice = notice;
    }

    @Override
    public final void onClick(View v) {
        OrderCenterNoticeView.refreshNotice(notice);
    }
}
