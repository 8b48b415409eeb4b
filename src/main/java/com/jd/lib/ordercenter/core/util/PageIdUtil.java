/*
 * Forwards a click with a numeric page id unchanged to MtaStats.sendClickWithLabel; nothing is
 * checked or defaulted here.
 */
package com.jd.lib.ordercenter.core.util;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 点击埋点：pageId 为 MtaStats 的页面编号
 */
public class PageIdUtil {

    private PageIdUtil() {
    }

    public static void sendClick(Context context, int pageId, String eventId, String eventParam) {
        MtaStats.sendClickWithLabel(context, pageId, eventId, eventParam);
    }
}
