// Stand-in for the platform's log wrapper: switches D/E/I and android.util.Log output.
package com.weltetia.corelib.utils;

public class Log {
    public static boolean D = true;
    public static boolean E = true;
    public static boolean I = true;

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
