/*
 * Static forwarder: report hands the context and package to the core.mta MtaReporter, and the
 * private constructor prevents instances.
 */
package com.jd.lib.ordercenter.core.report;

import android.content.Context;

import com.jd.lib.ordercenter.core.bean.MtaPackage;

/**
 * 按 MtaPackage 上报点击（同 core.mta.MtaReporter）
 */
public class MtaReporter {

    private MtaReporter() {
    }

    public static void report(Context context, MtaPackage mtaPackage) {
        com.jd.lib.ordercenter.core.mta.MtaReporter.report(context, mtaPackage);
    }
}
