/*
 * Cancels the dialog, optionally stores a preference, reports the continue click event, and starts
 * the video player with the stored extras, in that order.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.weltetia.common.deeplinkhelper.VideoPlayerDeepLinkHelper;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.utils.CommonUtil;

final class VideoRemindYesListener implements View.OnClickListener {
    final JDDialog dialog;
    final CheckBox checkBox;
    final Context context;
    final int position;
    final String sourceTag;
    final ShareInfo shareInfo;
    final int[] counter;
    final Bundle extras;

    VideoRemindYesListener(JDDialog dialog,
                           CheckBox checkBox,
                           Context context,
                           int position,
                           String sourceTag,
                           ShareInfo shareInfo,
                           int[] counter,
                           Bundle extras) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.context = context;
        this.position = position;
        this.sourceTag = sourceTag;
        this.shareInfo = shareInfo;
        this.counter = counter;
        this.extras = extras;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        // A null checkbox counts as unchecked. When it is checked, "is_remind_none_wifi" is set to
        // false with commit, which writes synchronously before tracking and playback.
        if (checkBox != null && checkBox.isChecked()) {
            CommonUtil.getJdSharedPreferences().edit().putBoolean("is_remind_none_wifi", false).commit();
        }
        // Uses the same parameter layout as the cancel listener: position, source tag, vid and
        // counter[0] joined by underscores, for example "0_feed_v3_0".
        MtaTracker.trackClick(context,
                CoreUiConstants.MTA_ORDER_VIDEO_CONTINUE_NEW,
                position + CoreUiConstants.PARAM_SEPARATOR + sourceTag + CoreUiConstants.PARAM_SEPARATOR + shareInfo.getVid() + CoreUiConstants.PARAM_SEPARATOR + counter[0],
                CoreUiConstants.ORDER_CENTER_DETAIL_PAGE);
        // Playback starts last, after the dialog is gone and the click has been reported.
        VideoPlayerDeepLinkHelper.startVideoPlayer(context, extras);
    }
}
