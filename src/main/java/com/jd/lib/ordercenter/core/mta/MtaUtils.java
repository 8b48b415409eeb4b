/*
 * Forwards click reports to MtaReporter.report, so a null context, a null package or an empty
 * event id sends nothing.
 */
package com.jd.lib.ordercenter.core.mta;

import android.content.Context;

import com.jd.lib.ordercenter.core.bean.MtaPackage;

/**
 * 埋点工具
 */
public class MtaUtils {

    private MtaUtils() {
    }

    public static void sendClickData(Context context, MtaPackage mtaPackage) {
        MtaReporter.report(context, mtaPackage);
    }
}
