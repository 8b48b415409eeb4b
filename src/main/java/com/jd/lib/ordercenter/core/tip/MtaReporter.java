/*
 * Reporting hooks for MTA: events keyed by a byte id with a message, page views, per-page counts,
 * errors and clicks.
 */
package com.jd.lib.ordercenter.core.tip;

import android.content.Context;

public interface MtaReporter {

    void reportEvent(Context context, byte eventId, String message);

    void reportPage(Context context, String page);

    void reportCount(Context context, String page, int num);

    void reportError(String param);

    void reportClick(Context context, String pageId);
}
