// Stand-in for the platform's toast library helper: centred android Toasts (same behaviour as the SDK's
// com.weltetia.jdsdk.widget.ToastUtils).
package com.weltetia.sdk.jdtoast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToastInCenter(Context context, String message) {
        com.weltetia.jdsdk.widget.ToastUtils.showToastInCenter(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastInCenter(Context context, String message, int duration) {
        com.weltetia.jdsdk.widget.ToastUtils.showToastInCenter(context, message, duration);
    }

    /** level names the icon of the platform toast; the text is shown without it. */
    public static void showToastInCenter(Context context, byte level, String message, int duration) {
        com.weltetia.jdsdk.widget.ToastUtils.showToastInCenter(context, level, message, duration);
    }
}
