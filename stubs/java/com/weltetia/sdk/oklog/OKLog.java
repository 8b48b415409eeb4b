// Stand-in for the platform's OKLog: switches D/E and android.util.Log output.
package com.weltetia.sdk.oklog;

import android.util.Log;

public class OKLog {
    public static boolean D = true;
    public static boolean E = true;

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
