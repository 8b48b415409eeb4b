// Stand-in for the platform's exception sink: logs the exception only.
package com.weltetia.sdk.platform.utils;

import android.util.Log;

public class PlatformTools {
    public static void catchException(Exception e) {
        Log.w("PlatformTools", "caught", e);
    }
}
