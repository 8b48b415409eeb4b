package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.HashSet;

/**
 * Remembers which keys were already reported, so each is sent at most once per instance until
 * clear().
 */
public class DedupTracker {

    private HashSet<String> sentKeys = new HashSet<String>();

    public final boolean isSent(String tag) {
        // A null or empty tag counts as already sent, so it is never reported.
        if (TextUtils.isEmpty(tag))
            return true;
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

        // Send first, then mark; if sending throws, the key stays unmarked and can be retried.
        MtaStats.sendExposureWithLabel(context, 10, key, params);
        markSent(key);
    }

    public final void trackOnceOrdered(Context context, String key, String params) {
        if (isSent(key) || context == null)
            return;

        MtaStats.sendExposureWithLabel(context, 10, key, params);
        markSent(key);
    }

    public final void trackClickOnce(Context context, String pageId, String eventId, String params) {
        // Dedup by eventId alone, in the same set as trackOnce keys, so a shared key blocks both.
        if (isSent(eventId) || context == null)
            return;

        JDMtaUtils.onClickWithPageId(context, pageId, context.getClass().getName(), eventId, params);
        markSent(eventId);
    }
}
