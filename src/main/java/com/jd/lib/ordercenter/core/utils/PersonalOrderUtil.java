/*
 * Tracking for order lists. Click and exposure calls take a numeric page code and forward to
 * MtaStats, with shorter overloads filling "" for missing params. fromWhichPage chooses that code
 * from a list functionId, and the name lookups go to MtaStats and MtaReporter.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.mta.MtaReporter;

/**
 * 列表埋点：sourceType 为 MtaStats 的页面编号（0 全部订单列表，5 采购单列表）
 */
public class PersonalOrderUtil {

    /**
     * Values passed as sourceType; fromWhichPage only ever returns one of these two.
     */
    public static final int SOURCE_ORDER_LIST = 0;
    public static final int SOURCE_PURCHASE = 5;

    private PersonalOrderUtil() {
    }

    public static void mta(Context context, int sourceType, String eventId) {
        // Same as the four-argument form with "" as eventParam; expoMta's short overload works the
        // same way.
        mta(context, sourceType, eventId, "");
    }

    public static void mta(Context context, int sourceType, String eventId, String eventParam) {
        MtaStats.sendClickWithLabel(context, sourceType, eventId, eventParam);
    }

    public static void mta(Context context, int sourceType, String eventId, String eventParam, String pageParam) {
        MtaStats.sendClickWithLabel(context, sourceType, eventId, eventParam, pageParam);
    }

    public static void expoMta(Context context, int sourceType, String eventId) {
        expoMta(context, sourceType, eventId, "");
    }

    public static void expoMta(Context context, int sourceType, String eventId, String eventParam) {
        MtaStats.sendExposureWithLabel(context, sourceType, eventId, eventParam);
    }

    public static void expoMta(Context context, int sourceType, String eventId, String eventParam, String pageParam) {
        MtaStats.sendExposureWithLabel(context, sourceType, eventId, eventParam, pageParam);
    }

    /** 埋点参数，空值记为 "NULL" */
    public static String getMtaStr(String value) {
        return MtaStats.toSafeString(value);
    }

    /** 页面名 */
    public static String getPageId(int sourceType) {
        return MtaStats.getPageName(sourceType);
    }

    /** 列表 functionId 对应的页面编号：采购单列表为 5，其余为 0 */
    public static int fromWhichPage(String functionId) {
        // Case-insensitive substring match: "getPurchaseOrderList" gives 5, while null, "" or
        // "orderList" give 0.
        if (!TextUtils.isEmpty(functionId) && functionId.toLowerCase().contains("purchase")) {
            return SOURCE_PURCHASE;
        }
        return SOURCE_ORDER_LIST;
    }

    public static String getTableName(String functionId) {
        // Goes to MtaReporter rather than MtaStats, unlike the other methods here.
        return MtaReporter.getOrderTypeName(functionId);
    }
}
