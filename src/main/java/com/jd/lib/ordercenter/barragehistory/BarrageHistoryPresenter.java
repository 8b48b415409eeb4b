/*
 * Drives paging for the barrage history page. requestHistory(0) reloads page 1, and any other mode
 * asks for the page after the last one loaded. The page number is fixed before the request and
 * committed to pageIndex only on success. Each answer replaces totalCount and historyList with
 * that page's data. The view then reads them through the getters. Callers must call finishRequest
 * when a request ends, since the model refuses new requests until then.
 */
package com.jd.lib.ordercenter.barragehistory;

import com.jd.lib.ordercenter.barragehistory.bean.Barrage;
import com.jd.lib.ordercenter.barragehistory.bean.BarrageResult;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;

import java.util.ArrayList;

/**
 * 弹幕历史: requestHistory(0) 刷新 (第 1 页), 其他值加载下一页
 */
public class BarrageHistoryPresenter extends BasePresenter<BarrageHistoryContract.IView> {
    final BarrageHistoryModel model;
    /**
     * The last page that loaded successfully, or 0 before any.
     */
    private int pageIndex = 0;
    /**
     * Kept apart from pageIndex so a failed load does not move the page. For example, after page 3
     * loads, a failed load-more still leaves pageIndex at 3 and the retry asks for 4 again.
     */
    private int requestingPage;
    private int totalCount;
    /**
     * Holds only the latest page, not all the pages loaded so far.
     */
    private ArrayList<Barrage> historyList;

    public BarrageHistoryPresenter(BaseActivity activity) {
        model = new BarrageHistoryModel(activity);
    }

    @Override
    protected IBaseUI createNullObject() {
        // Gives getUI a view whose methods all do nothing.
        return new NullView();
    }

    public void requestHistory(int mode) {
        // A call made while a request is in flight is dropped, not queued.
        if (model.isLoading()) {
            return;
        }
        // Mode 0 gives page 1. Otherwise, with pageIndex 3 it gives 4.
        requestingPage = mode == 0 ? 1 : pageIndex + 1;
        model.request(requestingPage, new BarrageHistoryModel.Callback() {
            @Override
            public void onResult(BarrageResult result) {
                pageIndex = requestingPage;
                totalCount = result.count;
                historyList = result.historyList;
                boolean empty = historyList == null || historyList.isEmpty();
                // An empty first page shows the empty view. An empty later page means the list is
                // complete, so the refresh ends and the footer shows reach_end.
                if (empty && pageIndex == 1) {
                    getUI().showEmpty();
                } else if (empty) {
                    getUI().finishRefresh();
                    getUI().setLoadMoreStatus("reach_end");
                } else {
                    // showHistory marks the end itself once every entry is shown
                    getUI().setLoadMoreStatus("loading_success");
                    getUI().showHistory();
                }
            }

            @Override
            public void onFailed() {
                // A failed first page replaces the list with the network error view. A failed
                // later page only marks the footer as loading_failed, so a retry is possible.
                if (requestingPage == 1) {
                    getUI().showNetError();
                } else {
                    getUI().finishRefresh();
                    getUI().setLoadMoreStatus("loading_failed");
                }
            }
        });
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public ArrayList<Barrage> getHistoryList() {
        return historyList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** 一次请求结束 */
    public void finishRequest() {
        // Clears the model's loading flag so the next requestHistory can run. Without it, every
        // later call is ignored.
        model.setLoading(false);
    }

    /**
     * A view whose methods do nothing.
     */
    private static final class NullView implements BarrageHistoryContract.IView {
        @Override
        public void setLoadMoreStatus(String loadMoreStatus) {
        }

        @Override
        public void showHistory() {
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void showNetError() {
        }

        @Override
        public void finishRefresh() {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showToast(String message) {
        }
    }
}
