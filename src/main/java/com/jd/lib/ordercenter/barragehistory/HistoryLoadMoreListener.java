/*
 * Asks the presenter for the next page when the list's load-more footer is reached.
 */
package com.jd.lib.ordercenter.barragehistory;

import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;

/**
 * 上拉加载下一页
 */
final class HistoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final BarrageHistoryActivity activity;

    HistoryLoadMoreListener(BarrageHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Mode 1 (any nonzero value) means the next page. The presenter ignores this while a request
     * is running.
     */
    @Override
    public void onLoadMoreRequested() {
        ((BarrageHistoryPresenter) activity.getPresenter()).requestHistory(1);
    }
}
