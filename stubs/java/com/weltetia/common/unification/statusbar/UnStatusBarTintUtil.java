// Stand-in for the platform's status-bar helper: the status bar height from the system dimension.
package com.weltetia.common.unification.statusbar;

import android.content.Context;

public class UnStatusBarTintUtil {
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
