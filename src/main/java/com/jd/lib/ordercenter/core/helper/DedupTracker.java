/*
 * Keeps a set of keys already reported, so each exposure or click statistic is sent only once per
 * key until clear empties the set. Every send method checks isSent, sends, then calls markSent; an
 * empty key reads as already sent, so it is never sent. MtaTracker extends this class.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.HashSet;

public class DedupTracker {

    private HashSet<String> sentKeys = new HashSet<String>();

    public final boolean isSent(String tag) {
        if (TextUtils.isEmpty(tag))
            return true;
        // Recreates the set if it is null, so markSent can add to it afterwards.
        if (sentKeys == null)
            sentKeys = new HashSet<String>();
        return sentKeys.contains(tag);
    }

    public final void markSent(String tag) {
        if (!TextUtils.isEmpty(tag) && sentKeys != null)
            sentKeys.add(tag);
    }

    public final void clear() {
        if (sentKeys != null)
            sentKeys.clear();
    }

    public final void trackOnce(Context context, String key, String params) {
        if (isSent(key) || context == null)
            return;

        MtaStats.sendExposureWithLabel(context, 10, key, params);
        markSent(key);
    }

    /**
     * Same steps and event number as trackOnce.
     */
    public final void trackOnceOrdered(Context context, String key, String params) {
        if (isSent(key) || context == null)
            return;

        MtaStats.sendExposureWithLabel(context, 10, key, params);
        markSent(key);
    }

    /**
     * Deduplicates on eventId alone, so the same eventId under another pageId is not sent again.
     */
    public final void trackClickOnce(Context context, String pageId, String eventId, String params) {
        if (isSent(eventId) || context == null)
            return;

        JDMtaUtils.onClickWithPageId(context, pageId, context.getClass().getName(), eventId, params);
        markSent(eventId);
    }

    // 曝光（每个 key 一次）：以下几个名字都同 trackOnce

    public final void sendExposure(Context context, String key, String params) {
        trackOnce(context, key, params);
    }

    public final void sendExpoMta(Context context, String key, String params) {
        trackOnce(context, key, params);
    }

    public final void sendExpo(Context context, String key, String params) {
        trackOnce(context, key, params);
    }

    public final void reportExpo(Context context, String key, String params) {
        trackOnce(context, key, params);
    }

    public final void addExposure(Context context, String key, String params) {
        trackOnce(context, key, params);
    }

    /** 按页面 id 的曝光，每个 eventId 一次 */
    public final void mtaExpoClick(Context context, String eventId, String params, String pageId) {
        // Uses the same key set as the exposure methods, so a key already sent by trackOnce blocks
        // this send too.
        if (isSent(eventId) || context == null)
            return;

        // A null params is sent as an empty string.
        JDMtaUtils.sendExposureData(context, context.getClass().getName(), pageId, "", eventId,
                params == null ? "" : params, "", "", "");
        markSent(eventId);
    }
}
