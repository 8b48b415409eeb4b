/*
 * Thin entry points over MtaReporter. mtaClick reports a click with the same null and empty-id
 * skips, and getTableName returns MtaReporter's label for a list function id.
 */
package com.jd.lib.ordercenter.core.mta;

import android.content.Context;

import com.jd.lib.ordercenter.core.bean.MtaPackage;

/**
 * 订单中心埋点工具
 */
public class OrderMtaUtils {

    private OrderMtaUtils() {
    }

    public static void mtaClick(Context context, MtaPackage mtaPackage) {
        MtaReporter.report(context, mtaPackage);
    }

    /** 列表 functionId 对应的页签名 */
    public static String getTableName(String functionId) {
        return MtaReporter.getOrderTypeName(functionId);
    }
}
