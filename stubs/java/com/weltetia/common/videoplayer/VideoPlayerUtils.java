// Stand-in for the host app's video player helper: switches the activity around a content view in and out of
// full screen (window flag and system bars).
package com.weltetia.common.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class VideoPlayerUtils {

    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private VideoPlayerUtils() {
    }

    public static void setActivityFullScreen(ViewGroup contentView) {
        Activity activity = activityOf(contentView.getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        contentView.setSystemUiVisibility(contentView.getSystemUiVisibility() | FULL_SCREEN_FLAGS);
    }

    public static void setActivityNotFullScreen(ViewGroup contentView) {
        Activity activity = activityOf(contentView.getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        contentView.setSystemUiVisibility(contentView.getSystemUiVisibility() & ~FULL_SCREEN_FLAGS);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
