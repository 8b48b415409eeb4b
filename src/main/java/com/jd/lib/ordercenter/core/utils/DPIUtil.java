/*
 * Forwards dip-to-pixel conversion and screen width to the platform class of the same name, so the
 * fully qualified name is needed to avoid calling itself.
 */
package com.jd.lib.ordercenter.core.utils;

import android.content.Context;

/**
 * 尺寸换算（同平台 DPIUtil）
 */
public class DPIUtil {

    private DPIUtil() {
    }

    public static int dip2px(float dipValue) {
        return com.weltetia.sdk.utils.DPIUtil.dip2px(dipValue);
    }

    public static int dip2px(Context context, float dipValue) {
        return com.weltetia.sdk.utils.DPIUtil.dip2px(context, dipValue);
    }

    public static int getWidth(Context context) {
        return com.weltetia.sdk.utils.DPIUtil.getWidth(context);
    }
}
