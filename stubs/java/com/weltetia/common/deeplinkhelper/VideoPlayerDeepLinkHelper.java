// Stand-in for the host app's video-player deep link: action "deeplink.videoPlayer" (see DeepLinkStarter).
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class VideoPlayerDeepLinkHelper {
    public static void startVideoPlayer(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "videoPlayer", bundle);
    }
}
