// Stand-in for the platform's configurable exception report: writes the request and answer to android.util.Log only.
package com.weltetia.common.crash;

import android.util.Log;

import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public class LogReportManager {
    public static void exceptionReport(String module, String pageName, HttpSetting setting, HttpResponse response) {
        Log.w("LogReportManager", module + " " + pageName + " function=" + (setting == null ? null : setting.getFunctionId())
                + " response=" + (response == null ? null : response.getString()));
    }
}
