/*
 * Sends an exposure event straight through JDMtaUtils, using the context's class name as the page
 * name and empty strings for the unused fields.
 */
package com.jd.lib.ordercenter.core.util;

import android.content.Context;

import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 曝光埋点
 */
public class MtaExposureReporter {

    public void sendExposure(Context context, String eventId, String eventParam, String pageId) {
        if (context == null) {
            return;
        }
        JDMtaUtils.sendExposureData(context, context.getClass().getName(), pageId, "", eventId,
                eventParam == null ? "" : eventParam, "", "", "");
    }
}
