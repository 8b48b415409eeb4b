/*
 * Static forwarders for click reporting; the label overload calls MtaStats.sendClickWithLabel, the
 * other sendClick, with arguments passed unchanged.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

/**
 * 点击埋点：pageId 为 MtaStats 的页面编号
 */
public class ClickReporter {

    private ClickReporter() {
    }

    public static void report(Context context, int pageId, String eventId) {
        MtaStats.sendClick(context, pageId, eventId);
    }

    public static void report(Context context, int pageId, String eventId, String label) {
        MtaStats.sendClickWithLabel(context, pageId, eventId, label);
    }
}
