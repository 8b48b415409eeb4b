/*
 * Handles video player button clicks for a VideoViewHolder. The back button and the full-screen
 * toggle exit or enter full screen, and the first play/pause click after auto-play is reported to
 * click statistics.
 */
package com.jd.lib.ordercenter.neworderdetail.viewholder;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.WareServiceVideo;
import com.weltetia.common.unification.video.player.AVideoViewBtClickListener;

final class VideoClickListener extends AVideoViewBtClickListener {
    final VideoViewHolder holder;

    VideoClickListener(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean smallCloseClick() {
        return super.smallCloseClick();
    }

    public final boolean bigBackClick() {
        holder.exitFullScreen();
        return true;
    }

    /**
     * Entering full screen forces landscape, schedules FullScreenTask, moves the video view out of
     * its row into the decor container at full size, hides its close button and marks the holder
     * full screen. If the view, the container or the activity is unavailable nothing changes, yet
     * true is still returned.
     */
    public final boolean clickFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            holder.exitFullScreen();
        } else {
            if (holder.videoView != null && holder.decorContainer != null && NetworkUtils.isActivityValid(holder.activity)) {
                holder.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                holder.activity.post(new FullScreenTask(holder), 200);
                holder.detachVideo();
                holder.videoView.changeToScreen(2);
                holder.decorContainer.addView(holder.videoView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                holder.videoView.hideCloseBt(true);
                holder.fullScreen = true;
            }
        }
        return true;
    }

    @Override
    public final void pauseOrPlayClick(boolean isPlay) {
        super.pauseOrPlayClick(isPlay);
        // Clearing autoPlay after reporting means only the first click following an auto-play
        // start is sent.
        if (holder.autoPlay && holder.videoView.getTag() instanceof WareServiceVideo) {
            WareServiceVideo video = (WareServiceVideo) holder.videoView.getTag();
            MtaStats.sendClickWithLabel(holder.activity, 21, video.clickPoint, video.clickParam);
            holder.autoPlay = false;
        }
    }
}
