/*
 * Maps the keyboard's send or done action to a click on sendButton, so it takes the same path,
 * empty check included.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 软键盘的发送键：同点发送按钮
 */
final class InputEditorActionListener implements TextView.OnEditorActionListener {
    final BarrageView view;

    InputEditorActionListener(BarrageView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            view.sendButton.performClick();
            // True consumes the action; other action ids return false and get default handling.
            return true;
        }
        return false;
    }
}
