/*
 * Static helpers that send click or exposure statistics with no deduplication; a null context is
 * skipped silently. The instance methods of DedupTracker are inherited.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

import com.weltetia.jdsdk.mta.JDMtaUtils;

public final class MtaTracker extends DedupTracker {

    public static void trackClick(Context context, String pageId, String eventId, String params) {
        if (context == null)
            return;

        // The application context is sent, but the page name still comes from the class of the
        // passed context.
        JDMtaUtils.onClickWithPageId(context.getApplicationContext(), pageId, context.getClass().getName(), eventId, params);
    }

    public static void trackEvent(Context context, String eventId, String params) {
        if (context == null)
            return;

        MtaStats.sendExposureWithLabel(context, 10, eventId, params);
    }

    /** 按页面 id 的点击 */
    public static void sendClickEvent(Context context, String eventId, String params, String pageId) {
        MtaStats.sendClickWithPageId(context, eventId, params, pageId, "");
    }
}
