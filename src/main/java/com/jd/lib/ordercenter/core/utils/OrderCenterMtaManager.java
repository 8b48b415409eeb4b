/*
 * Adds a reset and a static click helper to the deduplicating exposure tracker; the click path
 * keeps no state.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 页面的埋点：点击（静态 mtaClick，按页面 id）与去重的曝光（实例，见 DedupTracker）
 */
public class OrderCenterMtaManager extends ExpoMtaManager {

    /** 离开页面时清掉已发过的曝光，回来后重新曝光 */
    public void clearExpoEvents() {
        // clear is inherited from DedupTracker.
        clear();
    }

    public static void mtaClick(Context context, String eventId, String eventParam, String pageId) {
        // Passes "" as the page parameter.
        MtaStats.sendClickWithPageId(context, eventId, eventParam, pageId, "");
    }
}
