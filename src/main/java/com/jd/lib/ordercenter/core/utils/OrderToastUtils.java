package com.jd.lib.ordercenter.core.utils;

import android.text.TextUtils;

import com.weltetia.jdsdk.widget.ToastUtils;

/**
 * 居中 Toast
 */
public class OrderToastUtils {

    private OrderToastUtils() {
    }

    public static void centerToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToastInCenter(message);
        }
    }
}
