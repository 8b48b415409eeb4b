/*
 * Applies one response object to the detail. It stores the remark, shows the scheduled delivery
 * row only when a time is present, and shows the jingdou entry with its image only when the detail
 * already holds an image URL.
 */
package com.jd.lib.ordercenter.logistics;

import android.text.TextUtils;
import android.view.View;

import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * 预约送达时间与京豆入口
 */
final class ShowDetailRunnable implements Runnable {
    private final LogisticsOrderDetail detail;
    private final JSONObjectProxy data;

    ShowDetailRunnable(LogisticsOrderDetail detail, JSONObjectProxy data) {
        this.detail = detail;
        this.data = data;
    }

    @Override
    public void run() {
        String scheduledTime = data.optString("scheduledTime");
        // The remark is stored before any view changes, so it is set even when both rows end up
        // hidden.
        detail.remark = data.optString("remark");
        if (TextUtils.isEmpty(scheduledTime)) {
            detail.scheduledLayout.setVisibility(View.GONE);
        } else {
            detail.scheduledLayout.setVisibility(View.VISIBLE);
            detail.scheduledTimeText.setText(scheduledTime);
        }
        // This visibility depends on imageUrl already stored on the detail, not on the data passed
        // in.
        if (TextUtils.isEmpty(detail.imageUrl)) {
            detail.jingdouLayout.setVisibility(View.GONE);
        } else {
            detail.jingdouLayout.setVisibility(View.VISIBLE);
            JDImageUtils.displayImage(detail.imageUrl, detail.jingdouImage);
        }
    }
}
