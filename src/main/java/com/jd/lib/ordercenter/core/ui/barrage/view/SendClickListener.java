/*
 * Trims the input before sending, so "  hi " sends "hi" and an all-space input sends nothing; the
 * second argument is always empty.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.text.TextUtils;
import android.view.View;

/**
 * 发送输入框里的文字（空时不发）
 */
final class SendClickListener implements View.OnClickListener {
    final BarrageView view;

    SendClickListener(BarrageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String content = view.inputEdit.getText() == null ? "" : view.inputEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            view.sendBarrage(content, "");
        }
    }
}
