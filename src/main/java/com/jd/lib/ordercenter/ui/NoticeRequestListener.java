package com.jd.lib.ordercenter.ui;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 读 getNotification 的 notificationMap（版本、链接、文案），然后在主线程刷新显示
 */
final class NoticeRequestListener implements HttpGroup.OnAllListener {
    final OrderCenterNoticeView notice;

    NoticeRequestListener(OrderCenterNoticeView notice) {
        this.notice = notice;
    }

    public final void onEnd(HttpResponse response) {
        JDJSONObject json = response == null ? null : response.getFastJsonObject();
        JDJSONObject noticeInfo = json == null ? null : json.getJSONObject("notificationMap");
        if (noticeInfo != null) {
            notice.dismissTime = noticeInfo.optLong("dataVersion");
            notice.spareLabel = noticeInfo.optString("notification_url");
            notice.spareText = noticeInfo.optString("notification_msg");
        }
        notice.handler.post(notice.hideRunnable);
    }

    public final void onError(HttpError error) {
        notice.handler.post(notice.hideRunnable);
    }

    public final void onProgress(int progress, int max) {
    }

    public final void onStart() {
    }
}
