/*
 * Converts between server time text and epoch milliseconds with a new SimpleDateFormat in the
 * China locale per call, returning 0 or "" instead of throwing.
 */
package com.jd.lib.ordercenter.core.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式：服务端时间文字形如 "2020-01-02 03:04:05"
 */
public class DateTimeUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";

    private DateTimeUtils() {
    }

    /** 时间文字转毫秒；无法解析时为 0 */
    public static long getTimeStamp(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        try {
            // Input is trimmed first, and parse may stop before the end of the text, so
            // "2020-01-02 03:04:05xyz" still parses while "2020-01-02 03:04" throws and gives 0.
            Date date = new SimpleDateFormat(FULL, Locale.CHINA).parse(time.trim());
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** 毫秒转 "yyyy-MM-dd HH:mm:ss" */
    public static String getFormatTimeStr(Long millis) {
        // The boxed parameter allows null, which, like zero or a negative value, gives "".
        if (millis == null || millis <= 0) {
            return "";
        }
        return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date(millis));
    }

    /** 毫秒转 "yyyy-MM-dd HH:mm"；0 为空串 */
    public static String getFormatTimeStr1(long millis) {
        if (millis <= 0) {
            return "";
        }
        return new SimpleDateFormat(MINUTE, Locale.CHINA).format(new Date(millis));
    }
}
