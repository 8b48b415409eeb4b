// Stand-in for the platform's business-log report: writes the report to android.util.Log only.
package com.weltetia.common.crash;

import android.util.Log;

import java.util.Map;

public class BLogReport {
    public static void report(String module, String type, String functionId, String requestParam, String errorInfo,
                              String header, String extra1, String extra2, Map extraParam) {
        Log.w("BLogReport", module + " " + type + " " + functionId + " param=" + requestParam + " error=" + errorInfo
                + " header=" + header + " " + extra1 + " " + extra2 + " " + extraParam);
    }
}
