/*
 * Forwards to MtaStats.sendClickWithPageId in the same argument order, adding an empty string as
 * the final argument.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

/**
 * 按页面 id 的点击埋点
 */
public class PageMtaHelper {

    private PageMtaHelper() {
    }

    public static void sendClick(Context context, String eventId, String eventParam, String pageId) {
        MtaStats.sendClickWithPageId(context, eventId, eventParam, pageId, "");
    }
}
