/*
 * Deferred step of entering full screen. When run, it switches the holder's content container to
 * full screen, but only if the container exists and the activity is still valid.
 */
package com.jd.lib.ordercenter.neworderdetail.viewholder;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.weltetia.common.videoplayer.VideoPlayerUtils;

final class FullScreenTask implements Runnable {
    final VideoViewHolder holder;

    FullScreenTask(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (holder.contentContainer != null && NetworkUtils.isActivityValid(holder.activity)) {
            VideoPlayerUtils.setActivityFullScreen(holder.contentContainer);
        }
    }
}
