/*
 * Drives the order search page. The page sets the keyword and calls searchKeyword, the interactor
 * runs the request, and the outcome arrives later as an ItemEvent on OrderEventBus. Keyword, page
 * number, start time and the status and list data objects all live in the interactor's
 * SearchOrderListState, which getState casts and returns on every call. Three LiveData fields push
 * page-state switches, list results and single-item updates to observers. The constructor
 * registers this object on the bus, and onDestroy unregisters it.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.SearchOrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.events.ItemEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.interactor.SearchOrderInteractor;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListData;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListStatusData;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListUpdateData;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.aac.model.BaseViewModel;

/**
 * 订单搜索页的 ViewModel：关键字、页码、页面状态（1 搜索历史，2 搜索中，3 结果），
 * 搜索结果经 OrderEventBus 的 ItemEvent（search_key_word_on_end / on_error）回来，
 * 只处理与本页状态创建时间相同的事件。
 */
public final class SearchOrderListViewModel extends BaseViewModel {
    private final MutableLiveData<SearchOrderListData> orderListEntityMD = new MutableLiveData<>();
    private final MutableLiveData<SearchOrderListStatusData> searchPageStatusMD = new MutableLiveData<>();
    private final MutableLiveData<SearchOrderListUpdateData> updateOneItemMD = new MutableLiveData<>();
    private final SearchOrderInteractor interactor;
    private boolean hasMore = true;
    private String testId = "";

    public SearchOrderListViewModel() {
        super("SearchOrderListViewModel");
        interactor = new SearchOrderInteractor(JdSdk.getInstance().getApplicationContext());
        // Paging starts at 1 and addPageNumberOnce raises it for each load-more. The error branch
        // below reads page > 1 to tell a load-more failure from a first-page failure.
        getState().page = 1;
        // The guard keeps the same instance from being registered twice on the bus.
        if (!OrderEventBus.getInstance().isRegistered(this)) {
            OrderEventBus.getInstance().register(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery to this view model. Without it the bus would keep this
        // instance registered after the page is gone.
        OrderEventBus.getInstance().unregister(this);
    }

    public final SearchOrderListState getState() {
        // The cast assumes the interactor's state is a SearchOrderListState. Otherwise every
        // accessor in this class throws ClassCastException.
        return (SearchOrderListState) interactor.getState();
    }

    public final MutableLiveData<SearchOrderListData> getOrderListEntityMD() {
        return orderListEntityMD;
    }

    public final MutableLiveData<SearchOrderListStatusData> getSearchPageStatusMD() {
        return searchPageStatusMD;
    }

    public final MutableLiveData<SearchOrderListUpdateData> getUpdateOneItemMD() {
        return updateOneItemMD;
    }

    public final void switchState(int pageState) {
        // Changes the shared status object in place and sets it again. Observers therefore get the
        // same instance every time, with the new currentPageState.
        SearchOrderListStatusData statusData = getState().getStatusData();
        statusData.currentPageState = pageState;
        searchPageStatusMD.setValue(statusData);
    }

    public final boolean hasMore() {
        return hasMore;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final String getTestId() {
        return testId;
    }

    public final void setTestId(String testId) {
        this.testId = testId == null ? "" : testId;
    }

    public final int getPageNumber() {
        return getState().page;
    }

    public final void addPageNumberOnce() {
        getState().page++;
    }

    public final void setKeyWord(String keyword) {
        getState().keyword = keyword;
    }

    public final void searchKeyword(boolean isLoadMore, Context context) {
        // context must be a BaseActivity; any other Context fails the cast. isLoadMore is passed
        // through so the interactor decides which page to request.
        interactor.loadSearchOrders(isLoadMore, (BaseActivity) context);
    }

    public final void onEventMainThread(ItemEvent event) {
        // Events are matched by comparing their count with the state's startTime. Events from a
        // search with a different start time are dropped, so an older response cannot overwrite
        // the results of the current search.
        if (event.getCount() != getState().startTime) {
            return;
        }
        SearchOrderListData data = getState().getListData();
        // On success, the event's selected flag is reused as the has-more flag for the list.
        if ("search_key_word_on_end".equals(event.getType())) {
            data.isSuccess = true;
            data.isMore = event.isSelected();
        } else if ("search_key_word_on_error".equals(event.getType())) {
            data.isSuccess = false;
            // On error, load-more stays available only past the first page. A failure on page 1
            // gives isMore false; a failure on page 3 gives true.
            data.isMore = getState().page > 1;
        } else {
            // Any other event type leaves both the data and the LiveData unchanged.
            return;
        }
        // The same list data object is sent each time. LiveData.setValue must be called on the
        // main thread.
        orderListEntityMD.setValue(data);
    }
}
