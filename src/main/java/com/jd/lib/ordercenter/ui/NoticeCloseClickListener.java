package com.jd.lib.ordercenter.ui;

import android.view.View;

/**
 * 点关闭：隐藏并记下关闭的版本
 */
final class NoticeCloseClickListener implements View.OnClickListener {
    final OrderCenterNoticeView notice;

    NoticeCloseClickListener(OrderCenterNoticeView notice) {
        this.notice = notice;
    }

    @Override
    public final void onClick(View v) {
        notice.closeNotice();
        notice.notifyVisibility(false);
    }
}
