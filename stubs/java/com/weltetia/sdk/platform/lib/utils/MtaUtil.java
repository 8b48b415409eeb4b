// Stand-in for the platform library's tracking helper: writes each event to android.util.Log only.
package com.weltetia.sdk.platform.lib.utils;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class MtaUtil {
    private static final String TAG = "MtaUtil";

    private static void log(String kind, Object... values) {
        Log.d(TAG, kind + " " + Arrays.toString(values));
    }

    public static void onClick(Context context, String eventId, String className, String eventParam, String pageId) {
        log("onClick", eventId, className, eventParam, pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String className, String eventParam, String pageId) {
        log("onClickWithPageId", eventId, className, eventParam, pageId);
    }

    public static void sendCommonData(Context context, String eventId, String eventParam, String eventFunc, Object page,
                                      String pageParam, String nextClassName, String nextPageParam, String pageId,
                                      String shopId) {
        log("sendCommonData", eventId, eventParam, eventFunc, page, pageParam, nextClassName, nextPageParam, pageId, shopId);
    }

    public static void sendPagePv(Context context, Object page, String pageParam, String pageId, String shopId) {
        log("sendPagePv", page, pageParam, pageId, shopId);
    }
}
