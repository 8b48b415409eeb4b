// Stand-in for the platform's dp helper: dp to pixels and the screen width, from the display metrics.
package com.weltetia.common;

import android.content.Context;

public class DpiUtil {
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
