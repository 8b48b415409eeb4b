/*
 * Pull-to-refresh on the history list reloads page 1 through the presenter.
 */
package com.jd.lib.ordercenter.barragehistory;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新: 重新请求第一页
 */
final class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    private final BarrageHistoryActivity activity;

    HistoryRefreshListener(BarrageHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Mode 0 resets paging to page 1, whatever pageIndex was.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        ((BarrageHistoryPresenter) activity.getPresenter()).requestHistory(0);
    }
}
