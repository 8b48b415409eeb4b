package com.jd.lib.ordercenter.utils;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 点击埋点：pageCode 为 MtaStats 的页面编号
 */
public class OrderTrackUtils {

    private OrderTrackUtils() {
    }

    public static void sendClickEvent(Context context, int pageCode, String eventId) {
        MtaStats.sendClick(context, pageCode, eventId);
    }
}
