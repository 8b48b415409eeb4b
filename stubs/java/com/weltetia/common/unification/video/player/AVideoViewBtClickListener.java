// Stand-in for the host app's video player button listener: VideoPlayView calls it for its play/pause,
// full-screen, back and close buttons; a true result means the click was handled.
package com.weltetia.common.unification.video.player;

public abstract class AVideoViewBtClickListener {

    public void pauseOrPlayClick(boolean isPlay) {
    }

    public boolean clickFullScreen(boolean isFullScreen) {
        return false;
    }

    public boolean bigBackClick() {
        return false;
    }

    public boolean smallCloseClick() {
        return false;
    }
}
