/*
 * Starts BarrageHistoryActivity from the clicked view's context with a plain explicit intent and
 * no extras or flags.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.content.Intent;
import android.view.View;

import com.jd.lib.ordercenter.barragehistory.BarrageHistoryActivity;

/**
 * 打开弹幕记录页
 */
final class HistoryClickListener implements View.OnClickListener {
    final BarrageView view;

    HistoryClickListener(BarrageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), BarrageHistoryActivity.class));
    }
}
