package com.jd.lib.ordercenter.core.ui.dialog;

/**
 * 弹窗单例的创建锁
 */
public final class DialogHelper {

    private DialogHelper() {
    }
}
