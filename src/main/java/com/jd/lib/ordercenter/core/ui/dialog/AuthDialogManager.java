/*
 * Singleton owning at most one CommonDialog. show dismisses and drops any current dialog before
 * creating and showing a new one, and dismiss clears the reference so a later dismiss does
 * nothing.
 */
package com.jd.lib.ordercenter.core.ui.dialog;

import android.content.Context;

/**
 * 授权确认框（单例）：同一时间只显示一个
 */
public final class AuthDialogManager {

    private static final AuthDialogManager INSTANCE = new AuthDialogManager();
    private CommonDialog dialog;

    private AuthDialogManager() {
    }

    public static AuthDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String title, String cancelText, String confirmText, ActionCallback callback) {
        dismiss();
        dialog = new CommonDialog();
        dialog.show(context, title, cancelText, confirmText, callback);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
