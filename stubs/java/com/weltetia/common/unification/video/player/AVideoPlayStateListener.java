// Stand-in for the host app's video player state listener: VideoPlayView calls it when playback ends.
package com.weltetia.common.unification.video.player;

public abstract class AVideoPlayStateListener {

    public void onCompletion() {
    }
}
