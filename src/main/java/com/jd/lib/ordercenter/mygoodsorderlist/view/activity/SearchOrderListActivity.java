/*
 * Drives the order search screen, which has a keyword box with a history list and a paged
 * pull-to-refresh list of matching orders. onCreate wires the views to small listener classes in
 * this package, which read the non-private fields, and subscribes three observers to the view
 * model. A search saves the keyword, resets paging and asks the view model to query; responses
 * come back through OrderListObserver into showSearchResult or showLoadError. Values passed to
 * switchState reach PageStateObserver, which picks showHistory, showSearchPage or hideSearchPanel.
 * Results returned to onActivityResult, and a remembered order id checked in onResume, refresh
 * single rows through the adapter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.ContextTracker;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.SearchResultAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.SearchHistoryAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.SearchOrderListAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.viewmodel.SearchOrderListViewModel;
import com.jd.lib.ordercenter.myorderdetail.bean.SearchOrderListData;
import com.weltetia.common.database.table.OrderSearchHistoryTable;
import com.weltetia.common.entity.show.OrderSearchHistory;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.ui.JDListView;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索功能
 */
public class SearchOrderListActivity extends JDLifecycleBaseActivity<SearchOrderListViewModel, BaseNavigator> {

    @Override
    public BaseViewModel createViewModel() {
        return getViewModel(SearchOrderListViewModel.class);
    }

    private static String TAG = "SearchOrderListActivity";
    View searchHeader;
    private ImageView backButton;
    private View searchButton;
    View cleanButton;
    private PullToRefreshLoadMoreRecyclerView listLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    View emptyView;
    private View resultView;
    private ViewGroup historyLayout;
    private JDListView historyList;
    private TextView clearHistoryButton;
    private LinearLayout errorLayout;
    EditText searchText;
    /**
     * Load-more gate. LoadMoreCallback clears it before requesting a page, and OrderListObserver
     * sets it again when any response arrives, so scrolling triggers no second load-more until
     * then.
     */
    boolean canLoadMore = true;
    /**
     * Rows handed to SearchResultAdapter. A first page replaces the contents, and later pages are
     * appended here before the adapter is notified.
     */
    private List<Order> orderList = new ArrayList<>();
    SearchOrderListAdapter resultAdapter;
    SearchHistoryAdapter historyAdapter;
    ArrayList<OrderSearchHistory> searchHistory = null;
    /**
     * Given to each result adapter as its order listener; it is cleared on every new search and on
     * destroy.
     */
    ContextTracker orderHelper;

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    protected int createLayout() {
        return R.layout.my_order_search_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchHeader = findViewById(R.id.search_header);
        backButton = (ImageView) findViewById(R.id.title_back);
        searchButton = (View) findViewById(R.id.btn_search);

        cleanButton = findViewById(R.id.search_clean);
        errorLayout = findViewById(R.id.order_history_empty_load_error);
        ImageView errorImg = errorLayout.findViewById(com.weltetia.common.R.id.jd_tip_image);
        TextView jdTextView1 = errorLayout.findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        TextView jdTextView2 = errorLayout.findViewById(com.weltetia.common.R.id.jd_tip_tv2);
        errorImg.setImageDrawable(ContextCompat.getDrawable(SearchOrderListActivity.this, com.weltetia.common.R.drawable.y_03));
        jdTextView1.setText(getString(R.string.cart_error_fail));
        jdTextView2.setText(getString(R.string.cart_error_fail_check));

        historyLayout = (ViewGroup) findViewById(R.id.order_search_history_layout);
        historyList = (JDListView) findViewById(R.id.order_search_history_listview);
        clearHistoryButton = (TextView) findViewById(R.id.clear_order_search_history);

        backButton.setOnClickListener(backListener);
        searchButton.setOnClickListener(searchListener);

        cleanButton.setVisibility(View.GONE);
        cleanButton.setOnClickListener(new ClearKeywordListener(this));

        historyLayout.setOnTouchListener(new HistoryTouchListener(this));
        historyList.setOnTouchListener(new ResultTouchListener(this));
        historyList.setOnItemClickListener(new SearchHistoryItemClickListener(this));
        clearHistoryButton.setOnClickListener(new ClearHistoryClickListener(this));

        searchText = (EditText) findViewById(R.id.search_text);
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnKeyListener(new SearchKeyListener(this));
        searchText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchText.setOnTouchListener(new SearchTouchListener(this));

        listLayout = findViewById(R.id.search_list);
        recyclerView = listLayout.getRefreshableView();
        layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        listLayout.setOnRefreshListener(new RefreshListener(this));
        listLayout.setOnLoadMoreListener(new LoadMoreCallback(this));
        emptyView = findViewById(R.id.search_empty);

        // 设置空视图的顶部间距
        try {
            if (emptyView != null) {
                int height = DPIUtil.getHeight(JdSdk.getInstance().getApplicationContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Places the empty view a fifth of the way down, so a reported height of 2000
                // gives a top margin of 400. Any exception in this block is only logged, and only
                // when Log.E is on.
                params.topMargin = new Double(height*0.2).intValue();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                emptyView.setLayoutParams(params);
            }
        } catch (Exception e) {
            if (Log.E) {
                Log.e(TAG, "Error setting topMargin："+ '\n' + e.getMessage());
            }
        }

        resultView = findViewById(R.id.search_result);

        setPageId("OrderCenter_Search");

        // The activity is passed as lifecycle owner, so LiveData drops these observers when it is
        // destroyed.
        getViewModel().getOrderListEntityMD().observe(this, new OrderListObserver(this));
        getViewModel().getSearchPageStatusMD().observe(this, new PageStateObserver(this));
        getViewModel().getUpdateOneItemMD().observe(this, new UpdateObserver(this));

        // The screen starts with an empty keyword and state 1, which PageStateObserver turns into
        // showHistory.
        searchText.setText("");
        getViewModel().switchState(1);

        orderHelper = new ContextTracker(this);
        // testId comes from the launching intent, or is empty when the extra is absent, and is
        // passed into each new result adapter.
        getViewModel().setTestId(NetworkUtils.getStringExtra(getIntent(), "testId", ""));
    }

    /**
     * These listeners are created by field initializers during construction, so they already exist
     * when onCreate attaches them.
     */
    private View.OnClickListener backListener = new SearchBackClickListener(this);

    private View.OnClickListener searchListener = new SearchClickListener(this);

    private Runnable showKeyboardTask = new ShowKeyboardTask(this);

    /**
     * isMore tells a first page (false) from an appended page (true). A first page either shows
     * the empty view or rebuilds the adapter, then sets state 3 and ends the refresh. An appended
     * page adds rows, or stops paging when it is empty.
     */
    public final void showSearchResult(final SearchOrderListData orderListEntity) {
        if (orderListEntity == null) return;

        List<Order> orders = orderListEntity.searchKeyWordList;
        if (!orderListEntity.isMore) {
            if (orders == null || orders.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);

                // Stops further load-more, since there is nothing to page through.
                getViewModel().setHasMore(false);

                MtaStats.sendExposureWithLabel(
                        getThisActivity(),
                        6,
                        "OrderSearchResult_Status",
                        "2"
                );
                listLayout.setReachEndInvisible();
            } else {

                MtaStats.sendExposureWithLabel(
                        getThisActivity(),
                        6,
                        "OrderSearchResult_Status",
                        "2"
                );

                // Replaces rather than appends, because a first page comes from a new search or a
                // pull refresh.
                orderList.clear();

                orderList.addAll(orders);

                emptyView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);

                // A new adapter is built for every first page and wired to orderHelper and to an
                // OrderListCallback that shows emptyView.
                resultAdapter = new SearchResultAdapter(
                        this,
                        orderList,
                        NetworkUtils.getString(this, R.string.lib_order_center_search_order_text),
                        "searchOrder",
                        getViewModel().getTestId()
                );

                resultAdapter.setOrderListener(orderHelper);
                resultAdapter.setOrderListCallback(new OrderListCallback(this));
                recyclerView.setAdapter(resultAdapter);

                // Advances the view model's page count after a page is shown; loadPage(false) puts
                // the state's page back to 1.
                getViewModel().addPageNumberOnce();

                listLayout.setLoadingMoreSucceed();

                // Short pages trigger another load at once so the list can fill. For example, 3
                // orders gives 3 < 5 and calls loadPage(true), which bypasses the canLoadMore
                // gate.
                if (orderList.size() < 5) {
                    loadPage(true);
                }
            }
            // PageStateObserver does not match state 3, so it ends in hideSearchPanel.
            getViewModel().switchState(3);
            handleRefreshState(1);
        } else {
            // An appended page with no rows stops paging, and refresh state 4 hides the end
            // footer.
            if (orders == null || orders.size() == 0) {
                getViewModel().setHasMore(false);
                handleRefreshState(4);
            } else {
                orderList.addAll(orders);

                if (null != resultAdapter) {
                    resultAdapter.notifyDataSetChanged();
                }

                getViewModel().addPageNumberOnce();

                listLayout.setLoadingMoreSucceed();

                // The check runs on the running total. Pages of 2 and then 2 make 4, which is
                // still below 5, so another request follows until the total reaches 5 or a page
                // comes back empty.
                if (orderList.size() < 5) {
                    loadPage(true);
                }
            }
        }

    }

    /**
     * Used by UpdateObserver and for request code 200; it does nothing before a first result page
     * has built an adapter.
     */
    public final void updateOrder(String orderId) {
        if (resultAdapter != null) {
            resultAdapter.fetchOrderInfo(orderId);
        }
    }

    /**
     * Every failure marks the footer failed. Only while the view model is still on page 1 does it
     * swap the list for the error layout and end the pull refresh, so a failed later page keeps
     * the rows already shown.
     */
    public final void showLoadError() {
        listLayout.setLoadingMoreFailed();

        if (getViewModel().getPageNumber() == 1) {
            getViewModel().switchState(3);

            errorLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
            listLayout.onRefreshComplete();
        }
    }

    // 以输入框中的关键字开始搜索，关键字为空时返回 false
    boolean performSearch() {
        String keyword = searchText.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        // Hides history before querying, then saves the keyword so the next showHistory lists it.
        hideHistory();
        OrderSearchHistoryTable.saveSearchHistory(keyword);
        getViewModel().setKeyWord(keyword);
        // Restarts from page 1.
        loadPage(false);
        // Moves focus from the text field to the header.
        searchHeader.requestFocus();
        JDMtaUtils.sendPagePv(this, this, "", "OrderCenter_Search", "");
        // Resets the tracker for the new result set.
        if (orderHelper != null) {
            orderHelper.clear();
        }
        return true;
    }

    /**
     * false restarts the search, with page 1, hasMore true and a reset footer before the query.
     * true leaves paging as it is. Both call searchKeyword, whose response returns through
     * OrderListObserver.
     */
    void loadPage(boolean isLoadMore) {
        if (!isLoadMore) {
            getViewModel().getState().page = 1;
            getViewModel().setHasMore(true);

            handleRefreshState(2);
        }

        getViewModel().searchKeyword(isLoadMore, this);
    }

    /**
     * Maps a code to one list-layout call: 1 ends the pull refresh, 2 resets the footer, 3 marks
     * loading failed and 4 hides the end footer. Other values do nothing.
     */
    private void handleRefreshState(int refreshState) {
        if (refreshState == 1) {
            listLayout.onRefreshComplete();
        } else if (refreshState == 2) {
            listLayout.resetFooter();
        } else if (refreshState == 3) {
            listLayout.setLoadingMoreFailed();
        } else if (refreshState == 4) {
            listLayout.setReachEndInvisible();
        }
    }

    public final void showHistory() {
        searchText.requestFocus();
        searchHeader.setPadding(0, 0, 0, 0);

        searchButton.setVisibility(View.VISIBLE);

        resultView.setVisibility(View.GONE);

        // History is reloaded from the table on every call.
        searchHistory = OrderSearchHistoryTable.getAllSearchHistory();

        historyLayout.setVisibility(View.VISIBLE);

        // With no adapter yet, the list and clear button are shown only when there is history.
        // Later calls rebuild the adapter from the fresh list and hide the panel if it is now
        // empty. A null result with an existing adapter leaves the old list in place.
        if (historyAdapter == null) {
            if (searchHistory != null && searchHistory.size() != 0) {
                historyAdapter = new SearchHistoryAdapter(
                        SearchOrderListActivity.this.getThisActivity(), searchHistory);
                historyList.setAdapter(historyAdapter);
                clearHistoryButton.setVisibility(View.VISIBLE);
            } else {
                hideHistory();
            }
        } else if (searchHistory != null) {

            historyAdapter = new SearchHistoryAdapter(
                    SearchOrderListActivity.this.getThisActivity(), searchHistory);
            historyList.setAdapter(historyAdapter);
            if (searchHistory.size() == 0) {
                hideHistory();
            }
        }

        // Opening the keyboard is posted with 200 rather than run now; onDestroy removes it if it
        // is still pending.
        post(showKeyboardTask, 200);
    }

    final void hideHistory() {
        historyLayout.setVisibility(View.GONE);
    }

    public final void showSearchPage() {
        searchText.requestFocus();
        searchHeader.setPadding(0, 0, 0, 0);

        searchButton.setVisibility(View.VISIBLE);

        resultView.setVisibility(View.VISIBLE);

        post(showKeyboardTask, 200);
    }

    /**
     * Leaves editing mode: focus moves to the header, the header gets a 5 dp bottom pad, the
     * search button is hidden, results are shown and the keyboard for searchText's window is
     * closed.
     */
    public final void hideSearchPanel() {
        searchHeader.requestFocus();
        searchHeader.setPadding(0, 0, 0, DPIUtil.dip2px(5.0f));

        searchButton.setVisibility(View.GONE);

        resultView.setVisibility(View.VISIBLE);

        InputMethodManager inputManager = (InputMethodManager) SearchOrderListActivity.this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(SearchOrderListActivity.this.searchText.getWindowToken(),
                0);
    }

    @Override
    public void onBackPressed() {
        // Back from state 2 returns to the results instead of closing. RESULT_OK is set only when
        // the adapter reports hasChanged.
        if (getViewModel().getState().getStatusData().currentPageState == 2) {
            getViewModel().switchState(3);
        } else {
            if (resultAdapter != null && resultAdapter.hasChanged()) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every branch below uses resultAdapter, so with no results yet the call goes straight to
        // the superclass.
        if (resultAdapter == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }

        if ((requestCode == 0) && (resultCode == RESULT_OK) && (intent != null)) {
            if (intent.hasExtra("need_update")
                    && intent.getExtras().getBoolean("need_update")) {
                String modifiedOrderId = NetworkUtils.getStringExtra(intent, "orderId", "");

                // This is -1 when the extra is missing. Type 0 removes the order, types 1, 2,
                // 3, 4 and 6 fetch it again, and any other type is ignored.
                int modifyType = intent.getIntExtra("modified_type", -1);
                if (modifyType == 0) {
                    resultAdapter.removeOrder(modifiedOrderId);
                } else if (modifyType == 2) {
                    resultAdapter.fetchOrderInfo(modifiedOrderId);
                } else if (modifyType == 3) {
                    resultAdapter.fetchOrderInfo(modifiedOrderId);
                } else if (modifyType == 4) {
                    resultAdapter.fetchOrderInfo(modifiedOrderId);
                } else if (modifyType == 1) {
                    resultAdapter.fetchOrderInfo(modifiedOrderId);
                } else if (modifyType == 6) {
                    resultAdapter.fetchOrderInfo(modifiedOrderId);
                }
            }
        } else if ((requestCode == 1)
                && (resultCode == RESULT_OK) && (intent != null)) {
            // Request codes 1 and 11 share the comment handling.
            handleCommentResult(intent);
        } else if ((requestCode == 11)
                && (resultCode == RESULT_OK) && (intent != null)) {
            handleCommentResult(intent);
        } else if ((requestCode == 200)
                && (resultCode == RESULT_OK)
                && (intent != null)) {
            // Code 200 refreshes the row named by orderId and skips an empty id.
            String orderId = NetworkUtils.getStringExtra(intent, "orderId", "");
            if (!TextUtils.isEmpty(orderId)) {
                updateOrder(orderId);
            }
        } else {
            // Other combinations, such as a cancelled result, go to the superclass. A request 0
            // result without need_update does nothing.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Called only after the adapter null check in onActivityResult. Fetches the order again only
     * when the comment flag is true.
     */
    private void handleCommentResult(Intent data) {
        boolean needRefresh = data.getBooleanExtra("result_ok_comment_complement", false);
        String orderId = NetworkUtils.getStringExtra(data, "orderId", "");
        if (needRefresh) {
            resultAdapter.fetchOrderInfo(orderId);
        }
    }

    @Override
    protected void onResume() {
        // The remembered order id is applied once and then cleared, so the next resume does not
        // fetch it again.
        if ((resultAdapter != null) && (!TextUtils.isEmpty(resultAdapter.getLastOrderId()))) {
            resultAdapter.fetchOrderInfo(resultAdapter.getLastOrderId());
            resultAdapter.setLastOrderId("");
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The superclass runs first. Then the pending keyboard task is removed, the adapter's
        // countdowns and dialogs are stopped, and the tracker is cleared.
        super.onDestroy();

        getHandler().removeCallbacks(showKeyboardTask);
        if (resultAdapter != null) {
            resultAdapter.cancelCountDowns();
            resultAdapter.dismissDialogs();
        }

        if (orderHelper != null) {
            orderHelper.clear();
        }
    }
}
