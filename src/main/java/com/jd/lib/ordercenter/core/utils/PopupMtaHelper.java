/*
 * Forwards a popup exposure with a numeric page id and label unchanged to
 * MtaStats.sendExposureWithLabel, with no checks here.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 弹窗曝光埋点（按页面编号，同 MtaStats）
 */
public class PopupMtaHelper {

    private PopupMtaHelper() {
    }

    public static void sendExposure(Context context, int pageId, String eventId, String label) {
        MtaStats.sendExposureWithLabel(context, pageId, eventId, label);
    }
}
