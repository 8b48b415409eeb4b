/*
 * Shows a one-line tip as an Android Toast.
 */
package com.jd.lib.ordercenter.core.delegate.tip;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示：以 Toast 显示一句话
 */
public class TipHelper {

    public void showTip(Context context, String tip) {
        // The default length is Toast.LENGTH_SHORT.
        showTip(context, tip, Toast.LENGTH_SHORT);
    }

    /** duration: 0 短，1 长 */
    public void showTip(Context context, String tip, int duration) {
        // A null context or an empty or null tip shows nothing.
        if (context == null || TextUtils.isEmpty(tip)) {
            return;
        }
        // Only Toast.LENGTH_LONG (1) gives a long toast. Any other value, such as 2 or -1, falls
        // back to short.
        Toast.makeText(context, tip, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
