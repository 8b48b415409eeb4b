/*
 * Static pass-throughs to NetworkUtils for reading a String extra with a default, loading a string
 * resource and formatting a price; no argument is checked or changed here.
 */
package com.jd.lib.ordercenter.core.util;

import android.content.Context;
import android.content.Intent;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;

/**
 * 字符串小工具
 */
public class StringUtils {

    private StringUtils() {
    }

    public static String getIntentValue(Intent intent, String key, String defValue) {
        return NetworkUtils.getStringExtra(intent, key, defValue);
    }

    public static String getStringRes(Context context, int resId) {
        return NetworkUtils.getString(context, resId);
    }

    public static String formatPrice(Context context, String price) {
        return NetworkUtils.formatPrice(context, price);
    }
}
