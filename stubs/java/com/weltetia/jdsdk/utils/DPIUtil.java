// Stand-in for the platform SDK's DPIUtil: dp/sp to px and the screen size, from the display metrics.
package com.weltetia.jdsdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.weltetia.jdsdk.JdSdk;

public class DPIUtil {

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = JdSdk.getInstance().getApplicationContext();
        }
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * metrics(null).density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * metrics(context).scaledDensity + 0.5f);
    }

    public static int getWidth() {
        return metrics(null).widthPixels;
    }

    /** A share of the screen height, in px. */
    public static int percentHeight(float percent) {
        return (int) (metrics(null).heightPixels * percent);
    }
}
