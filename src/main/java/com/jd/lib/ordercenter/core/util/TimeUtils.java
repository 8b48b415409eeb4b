/*
 * Mixed static helpers: time splitting and ware id joining go to OrderHelper, click tracking goes
 * to MtaStats, and two small checks run locally.
 */
package com.jd.lib.ordercenter.core.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.List;

/**
 * 时间与埋点小工具（旧详情页）
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /** 毫秒拆成 {时, 分, 秒} */
    public static long[] toTimeParts(long millis) {
        return OrderHelper.toHms(millis);
    }

    public static String joinWareIds(List<WareInfo> wares) {
        return OrderHelper.joinWareIds(wares);
    }

    /** 有物流位置文字时为 true */
    public static boolean isTimeValid(Context context, String location) {
        // Only a non-null, non-empty location counts, so "" gives false whatever the context.
        return location != null && location.length() > 0;
    }

    public static void setTextClickListener(TextView textView, View.OnClickListener listener) {
        // A null view is skipped, so callers need not check it.
        if (textView != null) {
            textView.setOnClickListener(listener);
        }
    }

    public static void sendClickEvent(Context context, String eventId, String eventParam, String pageParam, String pageId) {
        // Argument order differs from MtaStats: pageId is passed before pageParam.
        MtaStats.sendClickWithPageId(context, eventId, eventParam, pageId, pageParam);
    }
}
