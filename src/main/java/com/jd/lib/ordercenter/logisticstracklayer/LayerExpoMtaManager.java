/*
 * Sends layer exposure events at most once per event and parameter pair.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.DedupTracker;
import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 浮层曝光埋点: 同一事件同一参数只发一次
 */
public final class LayerExpoMtaManager extends DedupTracker {

    public void mtaExpoClickByEventParam(Context context, String eventId, String eventParam, String pageId) {
        // The key joins event id and parameter, as "E_123". It is marked sent before sending, so a
        // repeat call with the same pair sends nothing.
        String key = eventId + "_" + eventParam;
        if (!isSent(key)) {
            markSent(key);
            MtaStats.sendExposureData(context, 0, eventId, eventParam, pageId);
        }
    }
}
