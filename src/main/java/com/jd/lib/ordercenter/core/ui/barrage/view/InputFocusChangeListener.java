/*
 * Focus toggles the empty image. Gaining focus always hides it, and losing focus shows it again
 * only when the input text is null or zero length.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;

/**
 * 输入时隐藏空态图，失去焦点且没有文字时再显示
 */
final class InputFocusChangeListener implements View.OnFocusChangeListener {
    final BarrageView view;

    InputFocusChangeListener(BarrageView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewVisibilityUtils.hide(view.emptyImage);
        } else if (TextUtils.isEmpty(view.inputEdit.getText())) {
            ViewVisibilityUtils.show(view.emptyImage);
        }
    }
}
