package com.weltetia.jdsdk.network.toolbox;

import android.util.Log;

/**
 * Stand-in for the platform's crash reporter (jdsdk ExceptionReporter): the exception goes to the
 * log only.
 */
public class ExceptionReporter {
    private static final String TAG = "ExceptionReporter";

    public static void reportExceptionToBugly(Throwable throwable) {
        Log.e(TAG, "reportExceptionToBugly", throwable);
    }
}
