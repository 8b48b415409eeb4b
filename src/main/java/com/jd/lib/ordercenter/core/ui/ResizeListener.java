/*
 * Callbacks that KeyboardLayoutRunnable invokes when a layout's bottom edge grows or shrinks past
 * its threshold.
 */
package com.jd.lib.ordercenter.core.ui;

public interface ResizeListener {
    void onKeyboardHidden();

    void onKeyboardShown();
}
