/*
 * Sends exposure events for one page id. sendExpoData forwards with an empty page param, and the
 * call is dropped entirely when the context is null.
 */
package com.jd.lib.ordercenter.core.mta;

import android.content.Context;

import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 页面埋点的基类：曝光
 */
public abstract class BaseMta {

    /** 页面 id */
    protected String pageId = "OrderCenter_Detail_New";

    protected void sendExpoData(Context context, String eventId, String eventParam) {
        sendExpoDataWithPageParam(context, eventId, eventParam, "");
    }

    protected void sendExpoDataWithPageParam(Context context, String eventId, String eventParam, String pageParam) {
        if (context == null) {
            return;
        }
        // The context's class name is sent as the page class, and null params are sent as empty
        // strings.
        JDMtaUtils.sendExposureData(context, context.getClass().getName(), pageId, pageParam == null ? "" : pageParam,
                eventId, eventParam == null ? "" : eventParam, "", "", "");
    }
}
