/*
 * Listens for playback completion and, when the holder is in full screen, exits full screen
 * through the holder once playback ends.
 */
package com.jd.lib.ordercenter.neworderdetail.viewholder;

import com.weltetia.common.unification.video.player.AVideoPlayStateListener;

final class VideoStateListener extends AVideoPlayStateListener {
    final VideoViewHolder holder;

    VideoStateListener(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCompletion() {
        super.onCompletion();
        if (holder.fullScreen) {
            holder.exitFullScreen();
        }
    }
}
