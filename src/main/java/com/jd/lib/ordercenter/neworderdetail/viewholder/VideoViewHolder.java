/*
 * Hosts an inline video player inside a list item and attaches state and click listeners to it at
 * construction; both listeners receive this holder. bindVideo sets up the player for a
 * WareServiceVideo without starting playback. pause, resume and destroy pass lifecycle calls to
 * the player, and destroy turns off every later call by dropping it. exitFullScreen moves the
 * player from the window's decor view back into its own container, after restoring portrait
 * orientation and the normal content layout.
 */
package com.jd.lib.ordercenter.neworderdetail.viewholder;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.WareServiceVideo;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.baseRecycleAdapter.BaseViewHolder;
import com.weltetia.common.unification.video.player.VideoPlayView;
import com.weltetia.common.videoplayer.VideoPlayerUtils;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;

/**
 * Holds an inline video player that moves between its own container and the window's decor view
 * for full screen.
 */
public final class VideoViewHolder extends BaseViewHolder {

    /**
     * Also stays null when the holder was built without an item view, which skips every player
     * call.
     */
    VideoPlayView videoView;

     /**
      * contentContainer stays null if the activity was not valid at construction. exitFullScreen
      * then does nothing.
      */
     ViewGroup contentContainer, decorContainer;

    /**
     * Used by exitFullScreen to check validity and to set the orientation.
     */
    BaseActivity activity;
    /**
     * 首次点击播放时上报点击埋点，上报后置为false
     */
    boolean autoPlay = true;

     /**
      * True only while the player sits in decorContainer after a full-screen switch.
      */
     boolean fullScreen;

    /**
     * The item's own parent for the player; exitFullScreen re-adds the player here at MATCH_PARENT
     * in both directions.
     */
    private ViewGroup videoContainer;

    public VideoViewHolder(BaseActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.fullScreen = false;
        // The decor view is read without a check, so activity must be non-null. A decor view that
        // is not a ViewGroup leaves decorContainer null and turns exitFullScreen into a no-op.
        View v = activity.getWindow().getDecorView();
        decorContainer = v instanceof ViewGroup ? (ViewGroup) v : null;
        View contentView = null;
        // The content container is looked up only while the activity is still valid.
        if (NetworkUtils.isActivityValid(activity)) {
            v = activity.findViewById(android.R.id.content);
            if (v instanceof ViewGroup) {
                contentView = v;
            }
        }
        // The cast is safe because contentView is either null or a ViewGroup that was checked
        // above.
        contentContainer = (ViewGroup) contentView;

        // Without an item view there is nothing to look up, so videoContainer and videoView stay
        // null.
        if (itemView != null) {
            videoContainer = (ViewGroup) getView(R.id.service_video_container);
            videoView = (VideoPlayView) getView(R.id.service_video_view);
            // Both listeners keep a reference to this holder and read its fields directly.
            videoView.setOnPlayerStateListener(new VideoStateListener(this));
            videoView.setVideoViewBtClickListener(new VideoClickListener(this));
        }
    }

    /**
     * 暂停
     */
    public final void pause() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    /**
     * 继续
     */
    public final void resume() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    /**
     * 销毁
     */
    public final void destroy() {
        if (videoView != null) {
            videoView.onDestroy();
            // Nulled after destroy so that pause, resume, bindVideo and isFullScreen become
            // no-ops.
            videoView = null;
        }
    }

    /**
     * 返回全屏状态
     */
    public final boolean isFullScreen() {
        // Reports false once the player has been destroyed.
        return videoView == null ? false : fullScreen;
    }

    /**
     * 填充视频内容
     */
    public final void bindVideo(WareServiceVideo video) {
        // A null video or a destroyed player leaves the previous binding and its tag unchanged.
        if (video == null || videoView == null) {
            return;
        }
        // Player setup failures are reported instead of thrown, so a bad video does not break
        // binding. The tag is set only if the whole chain succeeds.
        try {
            // The play source is set without starting playback.
            videoView.setCoverUrl(video.coverUrl)
                    .hideCloseBt(true)
                    .setShowBottomProgressBar(true)
                    .setShowVoice(false, false)
                    .setShowBottomVoice(false, false)
                    .setJumpFrom(5)
                    .setFullScreenBtResource(com.weltetia.common.R.drawable.vd_enlarge_video, com.weltetia.common.R.drawable.vd_shrink_video)
                    .setPlaySourceWithoutPlay(video.url);
            videoView.setTag(video);
        } catch (Exception e) {
            // The exception is reported and then swallowed, so the player may be left with only
            // part of the chain applied.
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }

    /**
     * 视频从当前容器移除
     */
    final void detachVideo() {
        // A view that still has a parent cannot be added to another ViewGroup, so it must be
        // removed first.
        if (videoView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            parent.removeView(videoView);
        }
    }

    public final void exitFullScreen() {
        // Order matters: portrait orientation first, then the content leaves full screen, then the
        // player leaves the decor view and refills its own container.
        if (videoView != null && decorContainer != null && NetworkUtils.isActivityValid(activity) && contentContainer != null && videoContainer != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            VideoPlayerUtils.setActivityNotFullScreen(contentContainer);
            detachVideo();
            videoView.changeToScreen(0);
            videoContainer.addView(videoView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoView.hideCloseBt(true);
            // Reset only when every precondition above holds; otherwise fullScreen keeps its
            // value.
            fullScreen = false;
        }
    }
}
