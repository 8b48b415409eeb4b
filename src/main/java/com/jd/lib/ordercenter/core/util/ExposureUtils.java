/*
 * Same forwarding as ExposureTrackUtils: all four arguments go unchanged to
 * MtaStats.sendExposureWithLabel, with no checks of its own.
 */
package com.jd.lib.ordercenter.core.util;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 曝光埋点：pageId 为 MtaStats 的页面编号
 */
public class ExposureUtils {

    private ExposureUtils() {
    }

    public static void sendExposure(Context context, int pageId, String eventId, String eventParam) {
        MtaStats.sendExposureWithLabel(context, pageId, eventId, eventParam);
    }
}
