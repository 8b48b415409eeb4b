/*
 * Treats a string flag as true only when it is exactly "1".
 */
package com.jd.lib.ordercenter.core.helper;

import android.text.TextUtils;

public final class FlagUtils {
    public static boolean isTrue(String flag) {
        return !TextUtils.isEmpty(flag) && "1".equals(flag);
    }
}
