package com.jd.lib.ordercenter.ui;

import android.text.TextUtils;
import android.view.View;

/**
 * 有文案且未被关闭过（本地记的关闭版本不同于 dismissTime）时显示通知条，否则隐藏
 */
final class NoticeAutoHideRunnable implements Runnable {
    final OrderCenterNoticeView notice;

    NoticeAutoHideRunnable(OrderCenterNoticeView notice) {
        this.notice = notice;
    }

    @Override
    public final void run() {
        long closedVersion = notice.prefs.getLong(notice.prefsKey, 0);
        boolean visible = closedVersion != notice.dismissTime && !TextUtils.isEmpty(notice.spareText);
        if (visible) {
            notice.contentText.setText(notice.spareText);
        }
        notice.setVisibility(visible ? View.VISIBLE : View.GONE);
        notice.notifyVisibility(visible);
    }
}
