/*
 * Reports click events from an MtaPackage and maps list function ids to tab labels. MtaUtils and
 * OrderMtaUtils both forward here, so these rules hold for every click sent through them.
 */
package com.jd.lib.ordercenter.core.mta;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 按 MtaPackage 上报点击
 */
public class MtaReporter {

    private MtaReporter() {
    }

    /** 上报一次点击；context 或 mtaPackage 为空时不上报 */
    public static void report(Context context, MtaPackage mtaPackage) {
        // An empty event id also skips the report, not only a null context or package.
        if (context == null || mtaPackage == null || TextUtils.isEmpty(mtaPackage.mEventId)) {
            return;
        }
        // The context's class name is sent as the page class; null package fields are sent as
        // empty strings through nonNull.
        JDMtaUtils.sendCommonData(context, mtaPackage.mEventId, nonNull(mtaPackage.mEventParam), "onClick",
                context.getClass().getName(), nonNull(mtaPackage.mPageParam), "", "", nonNull(mtaPackage.mPageId), "");
    }

    /** 列表类型（functionId）对应的页签名，用作埋点标签 */
    public static String getOrderTypeName(String orderType) {
        if (orderType == null) {
            return "";
        }
        // Known ids map to fixed labels and any other id comes back unchanged; for example
        // "wait4Delivery" gives its tab label, while "foo" gives "foo".
        switch (orderType) {
            case "newUserAllOrderList":
                return "全部";
            case "wait4Payment":
                return "待付款";
            case "wait4Delivery":
                return "待收货";
            default:
                return orderType;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
