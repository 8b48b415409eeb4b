/*
 * Runs order searches. It builds a new search parameter from the keyword and page held in the
 * interactor's SearchOrderListState, then passes it, along with that state, to one search task
 * that is created on first use.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.interactor;

import android.content.Context;

import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.SearchOrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.param.SearchOrderListParam;
import com.jd.lib.ordercenter.request.SearchOrderListTask;
import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.common.BaseActivity;

public final class SearchOrderInteractor extends BaseOrderInteractor {

    private SearchOrderListTask searchOrderLoader;
    public SearchOrderInteractor(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseState createState() {
        return new SearchOrderListState();
    }

    /**
     * 查找订单
     */
    public void loadSearchOrders(boolean isLoadMore, BaseActivity mActivity) {
        if (searchOrderLoader == null) {
            searchOrderLoader = new SearchOrderListTask();
        }

        // Keyword and page are read from the state on each call, so callers must set them there
        // first. The page size is fixed at 10 and isPublish is always true. The casts need the
        // SearchOrderListState that createState() supplies.
        SearchOrderListParam param = new SearchOrderListParam();
        param.isMore = isLoadMore;
        param.isPublish = true;
        param.keyword = ((SearchOrderListState) state).keyword;
        param.pageSize = 10;
        param.page = ((SearchOrderListState) state).page;
        param.mState = (SearchOrderListState) state;
        param.setActivity(mActivity);
        searchOrderLoader.searchOrders(param);
    }

    /**
     * cancleIO and clearState do nothing, so the search state and the cached task stay across
     * these calls.
     */
    @Override
    public void cancleIO() {

    }

    @Override
    public void clearState(int clearMode) {

    }
}
