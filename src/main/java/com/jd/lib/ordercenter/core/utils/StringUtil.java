/*
 * Maps null to "" for tracking parameters and returns every other value unchanged, including
 * blanks.
 */
package com.jd.lib.ordercenter.core.utils;

/**
 * 埋点参数：null 记为空串
 */
public class StringUtil {

    private StringUtil() {
    }

    public static String toParamValue(String value) {
        return value == null ? "" : value;
    }
}
