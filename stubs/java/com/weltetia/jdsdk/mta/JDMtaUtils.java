// Stand-in for the platform's click/exposure/page tracking: writes each event to android.util.Log only.
package com.weltetia.jdsdk.mta;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class JDMtaUtils {
    private static final String TAG = "JDMtaUtils";

    private static void log(String kind, Object... values) {
        Log.d(TAG, kind + " " + Arrays.toString(values));
    }

    public static void onClick(Context context, String eventId, String className, String eventParam) {
        log("onClick", eventId, className, eventParam);
    }

    public static void onClick(Context context, String eventId, String className, String eventParam, Object pageParam) {
        log("onClick", eventId, className, eventParam, pageParam);
    }

    public static void onClickWithPageId(Context context, String eventId, String className, String pageId) {
        log("onClickWithPageId", eventId, className, pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String className, String eventParam, String pageId) {
        log("onClickWithPageId", eventId, className, eventParam, pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String className, String eventParam,
                                         String pageId, String pageParam) {
        log("onClickWithPageId", eventId, className, eventParam, pageId, pageParam);
    }

    public static void sendCommonData(Context context, String eventId, String eventParam, String eventFunc, Object page,
                                      String pageParam, String nextClassName, String nextPageParam, String pageId,
                                      String shopId) {
        log("sendCommonData", eventId, eventParam, eventFunc, page, pageParam, nextClassName, nextPageParam, pageId, shopId);
    }

    public static void sendExposureData(Context context, String className, String pageId, String pageParam, String eventId,
                                        String eventParam, String nextClassName, String nextPageParam, String shopId) {
        log("sendExposureData", className, pageId, pageParam, eventId, eventParam, nextClassName, nextPageParam, shopId);
    }

    public static void onSaveProductOrderPage(String productId) {
        log("onSaveProductOrderPage", productId);
    }

    public static void sendPagePv(Context context, Object page, String pageParam, String pageId, String shopId) {
        log("sendPagePv", page, pageParam, pageId, shopId);
    }
}
