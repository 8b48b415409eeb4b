/*
 * Keeps one dialog per process behind a weak reference so a page can register it and later close
 * it. setDialog replaces the previous entry without closing it.
 */
package com.jd.lib.ordercenter.core.ui.ordercenterdialog;

import android.app.Dialog;

import java.lang.ref.WeakReference;

/**
 * 订单中心当前弹出的对话框（单例），离开页面时关掉
 */
public final class OrderCenterDialog {

    private static final OrderCenterDialog INSTANCE = new OrderCenterDialog();
    /**
     * Weak so a registered dialog can still be collected once nothing else holds it.
     */
    private WeakReference<Dialog> current = new WeakReference<>(null);

    private OrderCenterDialog() {
    }

    public static OrderCenterDialog getInstance() {
        return INSTANCE;
    }

    public void setDialog(Dialog dialog) {
        current = new WeakReference<>(dialog);
    }

    public void dimssDialog() {
        Dialog dialog = current.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even if nothing was showing, so a second call finds nothing.
        current.clear();
    }
}
