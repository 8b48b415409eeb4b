/*
 * Reads a String extra through NetworkUtils, then applies defValue again to the result.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Intent;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;

/**
 * 读页面参数
 */
public class IntentParams {

    private IntentParams() {
    }

    /** 参数缺失或为空时为 defValue */
    public static String getString(Intent intent, String key, String defValue) {
        String value = NetworkUtils.getStringExtra(intent, key, defValue);
        // Even if NetworkUtils returns "" or null for a present extra, the caller gets defValue.
        return value == null || value.length() == 0 ? defValue : value;
    }
}
