/*
 * Cancels the dialog, then reports the video-remind cancel event to MtaTracker on the order detail
 * page. The event parameter joins position, source tag, the ShareInfo vid and counter[0] with
 * underscores.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.view.View;

import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.ui.JDDialog;

final class VideoRemindNoListener implements View.OnClickListener {
    final JDDialog dialog;
    final Context context;
    final int position;
    final String sourceTag;
    final ShareInfo shareInfo;
    final int[] counter;

    VideoRemindNoListener(JDDialog dialog,
                          Context context,
                          int position,
                          String sourceTag,
                          ShareInfo shareInfo,
                          int[] counter) {
        this.dialog = dialog;
        this.context = context;
        this.position = position;
        this.sourceTag = sourceTag;
        this.shareInfo = shareInfo;
        this.counter = counter;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        // counter[0] is read at click time, so changes made through the shared array are reported.
        // For example, position 2, tag "list", vid "v9" and counter 1 give "2_list_v9_1".
        MtaTracker.trackClick(context,
                CoreUiConstants.MTA_ORDER_VIDEO_CANCEL_NEW,
                position + CoreUiConstants.PARAM_SEPARATOR + sourceTag + CoreUiConstants.PARAM_SEPARATOR + shareInfo.getVid() + CoreUiConstants.PARAM_SEPARATOR + counter[0],
                CoreUiConstants.ORDER_CENTER_DETAIL_PAGE);
    }
}
