// Stand-in for the platform's StringUtil: strings from the app's resources, and an emptiness check.
package com.weltetia.common.utils;

import android.text.TextUtils;

import com.weltetia.jdsdk.JdSdk;

public class StringUtil {
    public static String getString(int resId) {
        return JdSdk.getInstance().getApplicationContext().getString(resId);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
