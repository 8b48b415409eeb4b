/*
 * Sends an exposure statistic at most once per key, which joins an id with a transaction tag. Sent
 * keys stay in a set until clear is called. Both track methods check the set, send through
 * MtaStats, then record the key.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;

public final class ContextTracker {

    private HashSet<String> sentKeys = new HashSet<String>();
    private Context context;

    public ContextTracker(Context context) {
        this.context = context;
    }

    private boolean isSent(String orderId, String tag) {
        // Keys join without a separator, so ids "12"+"3" and "1"+"23" both give "123". An empty
        // key counts as already sent, so nothing is ever tracked for it.
        String key = orderId + tag;
        if (TextUtils.isEmpty(key))
            return true;
        if (sentKeys == null)
            sentKeys = new HashSet<String>();
        return sentKeys.contains(key);
    }

    private void markSent(String orderId, String tag) {
        String key = orderId + tag;
        if (!TextUtils.isEmpty(key) && sentKeys != null)
            sentKeys.add(key);
    }

    public final void clear() {
        if (sentKeys != null)
            sentKeys.clear();
    }

    public final void trackOnce(String transactionTag, int eventTag, String orderId, String params) {
        if (isSent(orderId, transactionTag) || context == null)
            return;
        MtaStats.sendExposureWithLabel(context, eventTag, orderId, params);
        markSent(orderId, transactionTag);
    }

    public final void trackOnceWithExtra(String transactionTag, int eventTag, String extra, String orderId, String params) {
        if (isSent(extra, transactionTag) || context == null)
            return;

        MtaStats.sendExposureData(context, eventTag, extra, orderId, params);
        markSent(extra, transactionTag);
    }
}
