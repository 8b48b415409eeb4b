/*
 * The reload button on the network error view reloads page 1 through the presenter.
 */
package com.jd.lib.ordercenter.barragehistory;

import android.view.View;

/**
 * 网络错误页的重新加载
 */
final class ReloadClickListener implements View.OnClickListener {
    private final BarrageHistoryActivity activity;

    ReloadClickListener(BarrageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((BarrageHistoryPresenter) activity.getPresenter()).requestHistory(0);
    }
}
