/*
 * Base for exposure reporters: reportExposure passes its four arguments unchanged to
 * MtaStats.sendExposureWithLabel, and flush does nothing unless overridden.
 */
package com.jd.lib.ordercenter.core.report;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.MtaStats;

/**
 * 曝光埋点的基类
 */
public abstract class BaseReporter {

    protected void reportExposure(Context context, int pageId, String eventId, String label) {
        MtaStats.sendExposureWithLabel(context, pageId, eventId, label);
    }

    /** 离开页面时调用；子类在这里清掉自己记住的曝光状态 */
    public void flush() {
    }
}
