/*
 * Callback pair that the dialog's confirm and cancel buttons invoke.
 */
package com.jd.lib.ordercenter.core.ui.dialog;

public interface ActionCallback {

    void onConfirm();

    void onCancel();
}
