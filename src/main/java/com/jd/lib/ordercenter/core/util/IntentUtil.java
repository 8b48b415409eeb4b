/*
 * Static helpers that hand color parsing and text building to NetworkUtils; only combineText adds
 * its own empty check before joining.
 */
package com.jd.lib.ordercenter.core.util;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;

/**
 * 楼层文字与颜色的小工具
 */
public class IntentUtil {

    private IntentUtil() {
    }

    public static int parseColor(String color) {
        return NetworkUtils.parseColor(color);
    }

    /** 文案后接状态 */
    public static String getStatusText(String text, String status) {
        return NetworkUtils.getCancelProgressText(text, status);
    }

    /** 标题接值；值为空时为空串 */
    public static String combineText(String title, String value) {
        // A null or empty value short-circuits to "", so the title never appears alone.
        return TextUtils.isEmpty(value) ? "" : NetworkUtils.joinTitleAndValue(title, value);
    }
}
