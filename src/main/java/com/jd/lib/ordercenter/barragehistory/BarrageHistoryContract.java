/*
 * Contract between the barrage history page and its presenter.
 */
package com.jd.lib.ordercenter.barragehistory;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 弹幕历史页
 */
public final class BarrageHistoryContract {

    /**
     * The presenter calls setLoadMoreStatus with exactly one of the three strings listed below.
     */
    public interface IView extends IBaseUI {
        /** "loading_failed" / "loading_success" / "reach_end" */
        void setLoadMoreStatus(String loadMoreStatus);

        void showHistory();

        void showEmpty();

        void showNetError();

        void finishRefresh();
    }
}
