// Stand-in for the platform's DPIUtil: dp/sp to px and the screen size, from the display metrics.
package com.weltetia.sdk.utils;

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

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * metrics(context).density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * metrics(context).scaledDensity + 0.5f);
    }

    public static int getWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
