// Stand-in for the platform's SDKUtils: the Android API level.
package com.weltetia.jdsdk.utils;

import android.os.Build;

public class SDKUtils {
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
