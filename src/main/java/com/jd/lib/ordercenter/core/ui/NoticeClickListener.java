/*
 * On a tap, records the click through the notice view and then opens the notice's pendingNotice
 * URI with the order jump helper.
 */
package com.jd.lib.ordercenter.core.ui;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;

final class NoticeClickListener implements View.OnClickListener {
    final OrderCenterNoticeView notice;

    NoticeClickListener(OrderCenterNoticeView notice) {
        this.notice = notice;
    }

    @Override
    public final void onClick(View v) {
        OrderCenterNoticeView.recordNoticeClick(notice);
        OrderJumpHelper.jumpByUri(notice.context, notice.pendingNotice);
    }
}
