/*
 * Delegates to NetworkUtils.getString, returning an empty string when lookup fails.
 */
package com.jd.lib.ordercenter.core.helper;

/**
 * 取应用的字符串资源
 */
public class ResourceHelper {

    private ResourceHelper() {
    }

    public static String getString(int resId) {
        return NetworkUtils.getString(resId);
    }
}
