// Stand-in for the host app's inline video player: an Android VideoView with a cover image, a play/pause button,
// a full-screen button, a close button and a bottom progress bar; it reports button clicks and the end of
// playback to its listeners. Fluent setters return this.
package com.weltetia.common.unification.video.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.weltetia.common.utils.JDImageUtils;

public class VideoPlayView extends FrameLayout {

    /** changeToScreen values: inline and full screen. */
    public static final int SCREEN_SMALL = 0;
    public static final int SCREEN_FULL = 2;

    private final VideoView videoView;
    private final ImageView coverView;
    private final TextView playButton;
    private final ImageView fullScreenButton;
    private final TextView closeButton;
    private final ProgressBar bottomProgressBar;

    private AVideoPlayStateListener stateListener;
    private AVideoViewBtClickListener btClickListener;
    private String playSource;
    private int screenState = SCREEN_SMALL;
    private int enlargeResId;
    private int shrinkResId;
    private boolean closeHidden;
    private boolean showBottomProgressBar;
    private boolean mute;
    private boolean bottomMute;
    private int jumpFrom;
    private boolean resumeOnResume;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int duration = videoView.getDuration();
            if (duration > 0) {
                bottomProgressBar.setProgress((int) (1000L * videoView.getCurrentPosition() / duration));
            }
            if (videoView.isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = dp(40);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        playButton = new TextView(context);
        playButton.setText("\u25B6");
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(28);
        playButton.setGravity(Gravity.CENTER);
        addView(playButton, new LayoutParams(size * 2, size * 2, Gravity.CENTER));

        fullScreenButton = new ImageView(context);
        addView(fullScreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));

        closeButton = new TextView(context);
        closeButton.setText("\u2715");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setGravity(Gravity.CENTER);
        addView(closeButton, new LayoutParams(size, size, Gravity.TOP | Gravity.END));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(1000);
        bottomProgressBar.setVisibility(GONE);
        addView(bottomProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean full = screenState == SCREEN_FULL;
                if (btClickListener == null || !btClickListener.clickFullScreen(full)) {
                    changeToScreen(full ? SCREEN_SMALL : SCREEN_FULL);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean handled = btClickListener != null && (screenState == SCREEN_FULL
                        ? btClickListener.bigBackClick() : btClickListener.smallCloseClick());
                if (!handled) {
                    stop();
                    setVisibility(GONE);
                }
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                float volume = isMuted() ? 0f : 1f;
                mp.setVolume(volume, volume);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showIdle();
                bottomProgressBar.setProgress(bottomProgressBar.getMax());
                if (stateListener != null) {
                    stateListener.onCompletion();
                }
            }
        });
        updateButtons();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private boolean isMuted() {
        return screenState == SCREEN_FULL ? bottomMute : mute;
    }

    public VideoPlayView setCoverUrl(String coverUrl) {
        JDImageUtils.displayImage(coverUrl, coverView);
        return this;
    }

    public VideoPlayView hideCloseBt(boolean hide) {
        closeHidden = hide;
        updateButtons();
        return this;
    }

    public VideoPlayView setShowBottomProgressBar(boolean show) {
        showBottomProgressBar = show;
        bottomProgressBar.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /** Voice of the inline player: whether its voice switch shows, and whether it starts muted. */
    public VideoPlayView setShowVoice(boolean showVoice, boolean isMute) {
        mute = isMute;
        return this;
    }

    /** Voice of the full-screen player: whether its voice switch shows, and whether it starts muted. */
    public VideoPlayView setShowBottomVoice(boolean showVoice, boolean isMute) {
        bottomMute = isMute;
        return this;
    }

    /** Which page the player is on (kept for reports). */
    public VideoPlayView setJumpFrom(int jumpFrom) {
        this.jumpFrom = jumpFrom;
        return this;
    }

    public VideoPlayView setFullScreenBtResource(int enlargeResId, int shrinkResId) {
        this.enlargeResId = enlargeResId;
        this.shrinkResId = shrinkResId;
        updateButtons();
        return this;
    }

    /** Sets the video to play when the play button is pressed; does not start it. */
    public VideoPlayView setPlaySourceWithoutPlay(String url) {
        stop();
        playSource = url;
        if (url != null && url.length() > 0) {
            videoView.setVideoURI(Uri.parse(url));
        }
        showIdle();
        return this;
    }

    public void setOnPlayerStateListener(AVideoPlayStateListener listener) {
        stateListener = listener;
    }

    public void setVideoViewBtClickListener(AVideoViewBtClickListener listener) {
        btClickListener = listener;
    }

    public void changeToScreen(int screen) {
        screenState = screen;
        updateButtons();
    }

    public void onPause() {
        resumeOnResume = videoView.isPlaying();
        if (resumeOnResume) {
            videoView.pause();
            playButton.setVisibility(VISIBLE);
        }
    }

    public void onResume() {
        if (resumeOnResume) {
            resumeOnResume = false;
            start();
        }
    }

    public void onDestroy() {
        stop();
        stateListener = null;
        btClickListener = null;
    }

    private void togglePlay() {
        if (playSource == null || playSource.length() == 0) {
            return;
        }
        boolean play = !videoView.isPlaying();
        if (play) {
            start();
        } else {
            videoView.pause();
            playButton.setVisibility(VISIBLE);
        }
        if (btClickListener != null) {
            btClickListener.pauseOrPlayClick(play);
        }
    }

    private void start() {
        coverView.setVisibility(GONE);
        playButton.setVisibility(GONE);
        videoView.start();
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    private void stop() {
        removeCallbacks(progressUpdater);
        videoView.stopPlayback();
        resumeOnResume = false;
    }

    private void showIdle() {
        removeCallbacks(progressUpdater);
        coverView.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
    }

    private void updateButtons() {
        int res = screenState == SCREEN_FULL ? shrinkResId : enlargeResId;
        if (res != 0) {
            fullScreenButton.setImageResource(res);
        }
        closeButton.setVisibility(closeHidden ? GONE : VISIBLE);
        bottomProgressBar.setVisibility(showBottomProgressBar ? VISIBLE : GONE);
    }
}
