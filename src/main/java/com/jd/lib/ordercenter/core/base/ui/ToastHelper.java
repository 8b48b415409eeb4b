/*
 * Shows a toast by passing it to TipHelper.
 */
package com.jd.lib.ordercenter.core.base.ui;

import android.content.Context;

import com.jd.lib.ordercenter.core.delegate.tip.TipHelper;

/**
 * Toast 提示（duration: 0 短，1 长）
 */
public class ToastHelper {

    /**
     * One TipHelper per ToastHelper instance.
     */
    private final TipHelper tipHelper = new TipHelper();

    /**
     * Any duration other than 1 shows a short toast, and an empty message or a null context shows
     * nothing.
     */
    public void show(Context context, String message, int duration) {
        tipHelper.showTip(context, message, duration);
    }
}
