/*
 * Handles the notice network request. On a response, it copies dataVersion, notification_url and
 * notification_msg from the notificationMap object onto the notice view. On a response or an
 * error, it then posts the view's hideTask to its main handler.
 */
package com.jd.lib.ordercenter.core.ui;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class NoticeRequestListener implements HttpGroup.OnAllListener {
    final OrderCenterNoticeView notice;

    NoticeRequestListener(OrderCenterNoticeView notice) {
        this.notice = notice;
    }

    public final void onEnd(HttpResponse response) {
        if (response != null) {
            JDJSONObject fastJsonObject = response.getFastJsonObject();
            JDJSONObject noticeInfo = fastJsonObject.getJSONObject("notificationMap");
            // A response without notificationMap returns early, so hideTask is not posted in that
            // case.
            if (noticeInfo == null) {
                return;
            }
            notice.closeTime = noticeInfo.optLong("dataVersion");
            notice.pendingNotice = noticeInfo.optString("notification_url");
            notice.noticeId = noticeInfo.optString("notification_msg");
        }
        notice.mainHandler.post(notice.hideTask);
    }

    public final void onError(HttpError error) {
        notice.mainHandler.post(notice.hideTask);
    }

    public final void onProgress(int progress, int max) {
    }

    public final void onStart() {
    }
}
