/*
 * Shows tip as a centered toast; null or empty text shows nothing.
 */
package com.jd.lib.ordercenter.core.helper;

import android.text.TextUtils;

import com.weltetia.jdsdk.widget.ToastUtils;

public final class ToastHelper {

    public static void showToast(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.showToastInCenter(tip);
        }
    }
}
