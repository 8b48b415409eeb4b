// Stand-in for the platform SDK's toast helper: centred android Toasts; without a Context the
// application context of JdSdk is used.
package com.weltetia.jdsdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.weltetia.jdsdk.JdSdk;

public class ToastUtils {

    public static void showToastInCenter(String message) {
        showToastInCenter(null, message, Toast.LENGTH_SHORT);
    }

    public static void showToastInCenter(Context context, String message) {
        showToastInCenter(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastInCenter(Context context, String message, int duration) {
        show(context, message, duration, Gravity.CENTER);
    }

    /** level names the icon of the platform toast; the text is shown without it. */
    public static void showToastInCenter(Context context, byte level, String message, int duration) {
        show(context, message, duration, Gravity.CENTER);
    }

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT, 0);
    }

    public static void showToast(String message) {
        show(null, message, Toast.LENGTH_SHORT, 0);
    }

    static void show(Context context, String message, int duration, int gravity) {
        Context ctx = context != null ? context : JdSdk.getInstance().getApplicationContext();
        if (ctx == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(ctx, message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
