/*
 * Static helpers used across order pages. String and Intent lookups and color or number parsing go
 * to NetworkUtils, while price sizing and repeat-click filtering run here. The click filter keeps
 * one timestamp shared by every caller in the process.
 */
package com.jd.lib.ordercenter.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 订单中心小工具：字符串资源、价格字号、Intent 取值、防重复点击、颜色解析
 */
public class OrderUtil {

    /** 两次点击的最小间隔（毫秒） */
    private static final long REPEAT_CLICK_INTERVAL = 500L;
    /**
     * Zero means no click yet; because it is shared, a tap on one view can mark a tap on another
     * as repeated.
     */
    private static long lastClickTime;

    private OrderUtil() {
    }

    public static String getString(int resId) {
        return NetworkUtils.getString(resId);
    }

    public static String getString(Context context, int resId) {
        return NetworkUtils.getString(context, resId);
    }

    /**
     * 价格文字：开头的货币符号和小数部分按 scale 缩小，整数部分保持原字号。
     * 例如 "¥12.50" 与 0.6：¥ 与 .50 为 0.6 倍。
     */
    public static SpannableString getScalePrice(String price, float scale) {
        String text = price == null ? "" : price;
        SpannableString span = new SpannableString(text);
        int start = 0;
        // Skips every leading non-digit, so "-¥5" scales both symbols, and a text with no digits
        // is scaled entirely.
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        if (start > 0) {
            span.setSpan(new RelativeSizeSpan(scale), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The search starts after the prefix, so a dot in the symbol part is not taken as the
        // decimal point; everything from the dot to the end is scaled.
        int dot = text.indexOf('.', start);
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(scale), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static String optIntentString(Intent intent, String key) {
        return NetworkUtils.getStringExtra(intent, key, "");
    }

    public static String optString(Intent intent, String key, String defValue) {
        return NetworkUtils.getStringExtra(intent, key, defValue);
    }

    /** 距上次有效点击不足 500 毫秒时为 true；否则记下这次点击 */
    public static synchronized boolean isRepeatClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. A rejected click leaves lastClickTime alone,
        // so taps every 300 ms pass at 0, 600, 1200 ms.
        if (lastClickTime != 0 && now - lastClickTime < REPEAT_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int parseColor(String color) {
        return NetworkUtils.parseColor(color);
    }

    /** 解析失败为 -1 */
    public static int parseStr2Int(String value) {
        return NetworkUtils.parseInt(value);
    }

    /** 楼层背景 */
    public static Drawable getFloorBgDrawable(BaseTemplateEntity entity, int bgColor) {
        return new ColorDrawable(bgColor);
    }

    /** 页面还在（未结束、未销毁） */
    public static boolean checkActivityIsAct(Activity activity) {
        return NetworkUtils.isActivityValid(activity);
    }
}
