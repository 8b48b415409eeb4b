/*
 * Delegates to NetworkUtils.getStringExtra, which returns defValue for a null intent or a missing
 * extra.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Intent;

/**
 * 读 Intent 参数
 */
public class IntentExtraUtils {

    private IntentExtraUtils() {
    }

    public static String getStringExtra(Intent intent, String key, String defValue) {
        return NetworkUtils.getStringExtra(intent, key, defValue);
    }
}
