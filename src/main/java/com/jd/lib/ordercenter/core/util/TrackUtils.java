package com.jd.lib.ordercenter.core.util;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 按页面 id 的点击埋点
 */
public class TrackUtils {

    private TrackUtils() {
    }

    public static void sendClickEvent(Context context, String eventId, String eventParam, String pageId) {
        MtaStats.sendClickWithPageId(context, eventId, eventParam, pageId, "");
    }
}
