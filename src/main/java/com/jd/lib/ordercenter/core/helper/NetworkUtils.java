/*
 * Null-safe static helpers for the order center that return a fixed fallback instead of throwing:
 * false, an empty string, -1, 0 or black. Many public names are aliases calling one
 * implementation, so a change in isActivityValid, getStringExtra, parseInt, joinStatus or
 * loadImage reaches all of them. The context-free getString, and ResourceHelper through it, read
 * the JdSdk application context.
 */
package com.jd.lib.ordercenter.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.JdSdk;

/**
 * 订单中心通用小工具：网络/页面状态、字符串资源、Intent 取值、数字与颜色解析、图片加载
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    // ---------------- 网络 ----------------

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only when an active network exists and reports connected.
        return info != null && info.isConnected();
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /** 网络可用且页面还在 */
    public static boolean isConnected(Context context) {
        // The page check runs first, so a finishing activity returns false without querying
        // connectivity.
        return isActivityValid(context) && isNetworkAvailable(context);
    }

    // ---------------- 页面状态 ----------------

    public static boolean isActivityValid(Context context) {
        if (context == null) {
            return false;
        }
        // Only an Activity can fail; any other non-null context, such as the application context,
        // counts as valid.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isActivityAlive(Context context) {
        return isActivityValid(context);
    }

    public static boolean isActivityAvailable(Context context) {
        return isActivityValid(context);
    }

    public static boolean isContextValid(Context context) {
        return isActivityValid(context);
    }

    public static boolean isValid(Context context) {
        return isActivityValid(context);
    }

    // ---------------- 软键盘 ----------------

    public static boolean isSoftInputActive(Context context) {
        if (context == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without a view reports whether any view is active in the input method, not a
        // particular one.
        return imm != null && imm.isActive();
    }

    public static void hideSoftInput(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------- 字符串资源 ----------------

    public static String getString(int resId) {
        return getString(JdSdk.getInstance().getApplicationContext(), resId);
    }

    public static String getString(Context context, int resId) {
        if (context == null) {
            return "";
        }
        // Any exception, such as an unknown resource id, gives an empty string, so a missing
        // resource looks like an empty one.
        try {
            return context.getString(resId);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getStringSafe(Context context, int resId) {
        return getString(context, resId);
    }

    public static String getStringWithArg(Context context, int resId, Object... args) {
        if (context == null) {
            return "";
        }
        try {
            // Format errors in the string or args are swallowed the same way.
            return context.getString(resId, args);
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------- Intent ----------------

    public static String getStringExtra(Intent intent, String key, String defValue) {
        if (intent == null) {
            return defValue;
        }
        // An absent extra gives defValue; an empty string is returned as is.
        String value = intent.getStringExtra(key);
        return value == null ? defValue : value;
    }

    public static String getIntentString(Intent intent, String key, String defValue) {
        return getStringExtra(intent, key, defValue);
    }

    public static String getStringOrDefault(Intent intent, String key, String defValue) {
        return getStringExtra(intent, key, defValue);
    }

    // ---------------- 数字 ----------------

    /** 解析失败返回 -1 */
    public static int parseInt(String value) {
        // -1 is also the error value, so the input "-1" looks like a failure; whitespace is
        // trimmed, e.g. " 42 " gives 42, while "4.2" or a number beyond int range gives -1.
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int parseIntOrZero(String value) {
        int result = parseInt(value);
        // Maps every -1, including a literal "-1", to 0: "abc" gives 0, "7" gives 7.
        return result == -1 ? 0 : result;
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    /** 跳转类型，解析失败为 -1 */
    public static int parseOpType(String opType) {
        return parseInt(opType);
    }

    /** 咚咚类型，解析失败为 -1 */
    public static int getImTypeCode(String optType) {
        return parseInt(optType);
    }

    /** 视频来源：订单状态值，解析失败为 0 */
    public static int toSourceFlag(String orderStatusId) {
        return parseIntOrZero(orderStatusId);
    }

    /** 修改订单页的订单状态 */
    public static int getOrderType(String orderStatusId) {
        return parseIntOrZero(orderStatusId);
    }

    public static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        // Empty and unparseable input both give 0, e.g. "12.5" gives 0.
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long parseSeconds(String value) {
        return parseLong(value);
    }

    // ---------------- 颜色 ----------------

    /** 解析失败返回黑色 */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        try {
            // Accepts #RRGGBB, #AARRGGBB or a named colour; anything else, e.g. "#12", falls back
            // to black.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    // ---------------- 文本 ----------------

    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        // Kept when it already holds the half-width or full-width yen sign, otherwise the
        // half-width one is prefixed: "12.50" becomes "¥12.50".
        return price.contains("¥") || price.contains("￥") ? price : "¥" + price;
    }

    public static String formatPrice(Context context, String price) {
        // The context is not used.
        return formatPrice(price);
    }

    public static String joinTitleAndValue(String title, String value) {
        // An empty value blanks the whole line even with a title; a null title reads as empty,
        // e.g. (null, "5") gives "5".
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return (title == null ? "" : title) + value;
    }

    public static String getCancelProgressText(String text, String status) {
        return joinStatus(text, status);
    }

    public static String buildStatusText(String message, String status) {
        return joinStatus(message, status);
    }

    /**
     * Adds the single space only when both parts are non-empty: ("A", "B") gives "A B", ("A", "")
     * gives "A", ("", "B") gives "B", (null, null) gives "".
     */
    private static String joinStatus(String text, String status) {
        if (TextUtils.isEmpty(status)) {
            return text == null ? "" : text;
        }
        if (TextUtils.isEmpty(text)) {
            return status;
        }
        return text + " " + status;
    }

    // ---------------- 图片 ----------------

    /**
     * 以 tagId 记住已加载的地址，checkTag 为 true 时同一地址不重复加载
     */
    public static void loadImage(int tagId, String url, ImageView imageView, JDDisplayImageOptions options,
                                 boolean checkTag, JDImageLoadingListener listener) {
        if (imageView == null) {
            return;
        }
        // A null url never matches, so it is always reloaded.
        if (checkTag && url != null && url.equals(imageView.getTag(tagId))) {
            return;
        }
        // The tag is written even when checkTag is false and before loading starts, so a later
        // checked call skips this url even if this load failed.
        imageView.setTag(tagId, url);
        // A listener wins over options: when both are given, options are ignored.
        if (listener != null) {
            JDImageUtils.displayImage(url, imageView, listener);
        } else if (options != null) {
            JDImageUtils.displayImage(url, imageView, options);
        } else {
            JDImageUtils.displayImage(url, imageView);
        }
    }

    public static void displayImage(int tagId, String url, ImageView imageView, JDDisplayImageOptions options,
                                    boolean checkTag, JDImageLoadingListener listener) {
        loadImage(tagId, url, imageView, options, checkTag, listener);
    }
}
