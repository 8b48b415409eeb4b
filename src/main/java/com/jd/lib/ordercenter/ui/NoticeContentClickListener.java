package com.jd.lib.ordercenter.ui;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;

/**
 * 点通知条：上报点击后打开通知链接
 */
final class NoticeContentClickListener implements View.OnClickListener {
    final OrderCenterNoticeView notice;

    NoticeContentClickListener(OrderCenterNoticeView notice) {
        this.notice = notice;
    }

    @Override
    public final void onClick(View v) {
        notice.reportContentClick();
        OrderJumpHelper.jumpByUri(notice.context, notice.spareLabel);
    }
}
