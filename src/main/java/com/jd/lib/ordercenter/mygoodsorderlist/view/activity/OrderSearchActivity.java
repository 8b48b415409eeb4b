/*
 * Provides a keyword search over the user's orders. While the input has focus it shows saved
 * search history, and it loads paged results into a pull-to-refresh list. setState switches the
 * screen between history mode (1) and result modes (2, and any other value). startSearch saves the
 * keyword and calls requestSearch, which sends a searchOrder request with a SearchOrderListener.
 * handleSearchResult takes one page of products and fills the shared products list and
 * orderAdapter. The state shared by these methods is keyword, pageNum, hasMore, products and
 * orderAdapter. EventBus events and activity results from other screens update or delete rows in
 * orderAdapter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreListView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.mygoodsorderlist.list.adapter.OrderListAdapter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.database.table.OrderSearchHistoryTable;
import com.weltetia.common.entity.Product;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.entity.show.OrderSearchHistory;
import com.weltetia.common.ui.JDListView;
import com.weltetia.common.utils.HttpGroup;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivity extends BaseActivity {

    private static String logTag = "OrderSearchActivity";

    /**
     * Starts at 0, so the first setState(1) in onCreate always gets past the inequality guard.
     * After that, every call with the current value does nothing.
     */
    int searchState;

    /**
     * =============================初始部分========================================
     */

    /**
     * 顶部的布局，它的padding由searchState进行控制
     */
    View searchBar;

    //搜索框的图标
    private View cancelButton, confirmButton;

    View deleteButton;

    EditText searchInput;

    /**
     * Read from the launching intent's "testId" extra and passed unchanged to each new
     * OrderListAdapter. It stays null when the extra is absent.
     */
    String testId;
    /**
     * =============================历史部分========================================
     */
    private ViewGroup historyLayout;// 历史部分

    /**
     * 历史纪录的ListView
     */
    private JDListView historyList;

    /**
     * 清空历史纪录的TextView
     */
    private TextView clearHistoryText;

    /**
     * 搜索历史的数据
     */
    ArrayList<OrderSearchHistory> historyItems;
    /**
     * 搜索结果的数据
     */
    List<Product> products = new ArrayList<Product>();

    HistoryAdapter historyAdapter;


    /**
     * =============================结果部分========================================
     */
    /**
     * 提示布局，包含一张图片和两行提示文字
     */
    LinearLayout noResultLayout;

    PullToRefreshLoadMoreListView resultList;
    /**
     * 搜索结果为空时显示的布局
     */
    View emptyView;

    OrderListAdapter orderAdapter;

    /**
     * 当前页面是否可见
     */
    private boolean isVisible = false;



    /**
     * 存放结果的布局
     */
    private View resultContainer;

    /**
     * Binds views and attaches listeners, then clears the input and enters history mode.
     * searchInput is looked up after some listeners that use it are created. This works because
     * those listeners read the field only when they fire.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_search_activity_layout);

        searchBar = findViewById(R.id.rl_keyword);

        cancelButton = findViewById(R.id.cancel_button);

        confirmButton = findViewById(R.id.delete_btn);

        deleteButton = findViewById(R.id.clear_keyword);

        noResultLayout = (LinearLayout) findViewById(R.id.no_result_layout);

        ImageView no_Result_image = (ImageView) noResultLayout.findViewById(com.weltetia.common.R.id.jd_tip_image);

        TextView no_Result_tv1 = (TextView) noResultLayout.findViewById(com.weltetia.common.R.id.jd_tip_tv1);

        TextView no_Result_tv2 = (TextView) noResultLayout.findViewById(com.weltetia.common.R.id.jd_tip_tv2);

        no_Result_image.setImageDrawable(getResources().getDrawable(com.weltetia.common.R.drawable.y_03));

        no_Result_tv1.setText(getString(R.string.order_search_no_result_tip1));

        no_Result_tv2.setText(getString(R.string.order_search_no_result_tip2));

        historyLayout = (ViewGroup) findViewById(R.id.search_history_layout);

        historyList = (JDListView) findViewById(R.id.search_history_list);

        clearHistoryText = (TextView) findViewById(R.id.search_history_clear);

        cancelButton.setOnClickListener(cancelListener);

        confirmButton.setOnClickListener(searchClickListener);

        // Starts hidden. The text watcher shows it only while the input is not empty.
        deleteButton.setVisibility(View.GONE);

        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which hides this button again and
                // makes the confirm button unclickable.
                searchInput.setText("");
            }
        });

        historyLayout.setOnTouchListener(new TextView.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so normal scrolling and clicks
                // still reach the view.
                return false;
            }
        });

        historyList.setOnTouchListener(new TextView.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        /**
         * 点击历史记录，把关键字填入搜索框
         */
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicked positions are shifted down by one: position 0 is ignored and position 1
                // maps to item index 0. For example, position 3 reads history item 2.
                int pos = position - 1;
                if (position < 1)
                    return;

                switch (pos) {
                    default:
                        final int index = pos;
                        // The input update is posted to the handler, so it runs after the click
                        // dispatch finishes. The item is read from the adapter at run time, not at
                        // click time.
                        post(new Runnable() {

                            @Override
                            public void run() {
                                String keyword = historyAdapter.items.get(index).getWord();
                                searchInput.setText(keyword);
                                searchInput.setSelection(keyword.length());
                            }
                        });
                        break;
                }
            }
        });

        // 清空搜索历史
        clearHistoryText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletes all saved keywords, then drops the list and the adapter. Because
                // historyAdapter is null, the next setState(1) takes the branch that rebuilds the
                // adapter from the table, or hides the section if the table is empty.
                OrderSearchHistoryTable.cleanSearchHistory();
                hideHistory();
                historyItems = new ArrayList<OrderSearchHistory>();
                historyAdapter = null;
            }
        });

        // 文字改变的监听器
        searchInput = (EditText) findViewById(R.id.keywork);

        searchInput.setHint(getString(R.string.khistory_search_order));

        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button and the confirm button follow whether the input has text, so an
                // empty keyword cannot be submitted with the button.
                if (!TextUtils.isEmpty(s.toString())) {
                    deleteButton.setVisibility(View.VISIBLE);
                    confirmButton.setClickable(true);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    confirmButton.setClickable(false);
                }
            }
            public void afterTextChanged(Editable s) {
            }
        });

        // 键盘搜索点击事件
        searchInput.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Action value 1 is KeyEvent.ACTION_UP, so one search fires per Enter press, not
                // on both down and up. The key is consumed only when a search actually started;
                // with empty input, Enter passes through.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == 1) {
                    return startSearch();
                }
                return false;
            }
        });

        // 焦点改变
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus switches to history mode. Losing focus, for example when
                // startSearch moves focus to searchBar, changes nothing.
                if (hasFocus) {
                    setState(1);
                }
            }
        });
        searchInput.setOnTouchListener(new TextView.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Touching the input switches back to history mode even if it already has focus,
                // such as after results are shown.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setState(1);
                }
                return false;
            }
        });

        resultList = (PullToRefreshLoadMoreListView) findViewById(R.id.search_list);

        resultList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-to-refresh reloads from page 1, but only once a result list exists and a
                // keyword has been searched. Otherwise the request is skipped.
                if (orderAdapter != null && !TextUtils.isEmpty(keyword)) {
                    requestSearch(false);
                }

            }
        });

        resultList.setOnLoadMoreListener(new PullToRefreshLoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onLoadMoreNextPage() {

                // hasMore goes false once a fresh search or a later page comes back empty. After
                // that, reaching the end only hides the footer.
                if (hasMore) {
                    if (!TextUtils.isEmpty(keyword)) {
                        requestSearch(true);
                    }
                } else {
                    resultList.setReachEndInvisible();
                }
            }
        });
        emptyView = findViewById(R.id.search_empty);
        resultContainer = findViewById(R.id.result_container);
        // Sets the page identifier this screen reports as.
        setPageId("OrderCenter_Search");

        if (getIntent() != null) {
            testId = getIntent().getStringExtra("testId");
        }
        searchInput.setText("");
        // searchState is still 0 here, so this always runs the state-1 branch. That branch loads
        // history and schedules the keyboard.
        setState(1); // 初始为搜索历史页面
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every stop, so the check prevents registering twice.
        // Registration lasts until onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Cancels any keyboard task still waiting from a setState call, so it does not run after
        // destruction.
        getHandler().removeCallbacks(showKeyboardTask);
    }

    public void onEventMainThread(com.jd.lib.ordercenter.myorderdetail.event.OrderUpdateEvent param) {
        // The update is applied only when the event asks for it and a result list already exists.
        if (param.needUpdate()) {
            if (orderAdapter != null) {
                orderAdapter.updateOrder(param.getOrderId());
            }
        }
    }

    public void onEventMainThread(com.jd.lib.ordercenter.myorderdetail.operation.OrderOperationEvent param) {
        // Reacts only while the screen is resumed, so only the visible screen handles the event.
        if (this.isVisible && param.success && param.operationType == 3 && param.product != null) {// 再次购买回调
            com.jd.lib.ordercenter.myorderdetail.helper.OrderHelper.buyAgain(this, param.product, new SourceEntity("OrderListSearch_BuyAgain", ""), 3);
        }
    }

    final void hideHistory() {
        historyLayout.setVisibility(View.GONE);

    }

    /**
     * 以输入框中的文字为关键字开始搜索，输入为空时不搜索
     *
     * @return 是否开始了搜索
     */
    private boolean startSearch() {
        // Returns whether a search began. The Enter-key listener uses this to decide whether to
        // consume the key event.
        boolean started = false;
        String text = searchInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            hideHistory();
            // The keyword is stored in history before the request, so it appears the next time
            // history mode loads.
            OrderSearchHistoryTable.saveSearchHistory(text);
            keyword = text;
            requestSearch(false);
            // Moves focus off the input. The focus listener reacts only to gaining focus, so this
            // does not reopen history.
            searchBar.requestFocus();
            started = true;
        }
        return started;
    }


    /**
     * @param isLoadMore 是否加载更多
     * @Description: 请求搜索订单数据
     * @return: void
     */
    private void requestSearch(boolean isLoadMore) {

        // A fresh search or a refresh restarts paging: page 1, more pages assumed, and the footer
        // reset. A load-more keeps the current pageNum.
        if (!isLoadMore) {
            pageNum = 1;
            hasMore = true;
            resultList.resetFooter();
        }

        final HttpGroup.HttpSetting setting = new HttpGroup.HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("searchOrder");
        setting.putJsonParam("keyword", keyword);

        // Page size is fixed at 40 and sent as a string, like the other parameters.
        setting.putJsonParam("pagesize", "40");

        // Holds the page to request next. handleSearchResult increments it after each non-empty
        // page. For example, a fresh search asks for page 1; after it returns rows, pageNum is 2,
        // so the next load-more asks for page 2.
        setting.putJsonParam("page", String.valueOf(pageNum));

        setting.putJsonParam("isPublish", "true");

        // The listener receives isLoadMore, so the response can be routed as a first page or as an
        // appended page.
        setting.setListener(new SearchOrderListener(this, isLoadMore));
        getHttpGroupaAsynPool().add(setting);

    }

    /**
     * Next page number to request. It is reset to 1 by requestSearch(false) and advanced only by
     * handleSearchResult.
     */
    int pageNum;

    /**
     * Whether another page may exist. It is set true on each fresh search and false when a page
     * comes back empty.
     */
    boolean hasMore;

    /**
     * 延迟弹出软键盘
     */
    private Runnable showKeyboardTask = new Runnable() {

        @Override
        public void run() {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.showSoftInput(searchInput, 0);
        }
    };

    @Override
    protected void onResume() {
        // The order ids left pending on the adapter are applied once on each resume. Each is then
        // set to "", so the same order is not refreshed again.
        isVisible = true;

        if (orderAdapter != null && !TextUtils.isEmpty(orderAdapter.getRefreshOrderId())) {
            orderAdapter.refreshOrder(orderAdapter.getRefreshOrderId());
            orderAdapter.setRefreshOrderId("");
        }

        if (orderAdapter != null && !TextUtils.isEmpty(orderAdapter.getUpdateOrderId())) {
            orderAdapter.updateOrder(orderAdapter.getUpdateOrderId());
            orderAdapter.setUpdateOrderId("");
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 carries a modification type, and every listed type except 0 updates the
        // row in place. A missing "modified_type" defaults to -1, which matches no branch.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {// 订单详情返回
            if (data.hasExtra("need_update") && data.getExtras().getBoolean("need_update")) {
                String orderId = data.getStringExtra("orderId");
                int modifiedType = data.getIntExtra("modified_type", -1);
                if (modifiedType == 0) { // 删除订单
                    orderAdapter.deleteOrder(orderId);
                } else if (modifiedType == 2) { // 取消订单
                    orderAdapter.updateOrder(orderId);
                } else if (modifiedType == 3) { // 确认收货
                    orderAdapter.updateOrder(orderId);
                } else if (modifiedType == 4) { // 收货成功
                    orderAdapter.updateOrder(orderId);
                } else if (modifiedType == 1) { // 从待确认的取消订单 返回数据
                    orderAdapter.updateOrder(orderId);
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Request code 1 updates the row only when the result carries
            // "result_ok_comment_complement" set to true.
            boolean comment_complement = data.getBooleanExtra("result_ok_comment_complement", false);
            String orderId = data.getStringExtra("orderId");
            if (comment_complement) {
                orderAdapter.updateOrder(orderId);
            }
        } else {
            // Other request codes, non-OK results and results without data go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Applies a screen mode. History mode (1) shows the history list and keyboard and hides
     * results. Mode 2 shows results and keeps the input and keyboard. Any other value shows
     * results, adds 5 dp of bottom padding, hides the confirm button and closes the keyboard.
     */
    private void setState(int state) {
        if (searchState != state) {
            final int nextState = state;
            searchState = nextState;
            if (state == 1) {
                searchInput.requestFocus();
                searchBar.setPadding(0, 0, 0, 0);
                confirmButton.setVisibility(View.VISIBLE);
                resultContainer.setVisibility(View.GONE);
                // History is reloaded from the table each time this mode is entered, so keywords
                // saved by startSearch appear.
                historyItems = OrderSearchHistoryTable.getAllSearchHistory(); // 获取搜索历史数据
                historyLayout.setVisibility(View.VISIBLE);
                // With no adapter yet, empty history hides the section and no adapter is created.
                // With an existing adapter, a non-null list always replaces it, and the section is
                // hidden when that list is empty. A null list leaves the old adapter in place.
                if (historyAdapter == null) {
                    if (historyItems == null || historyItems.size() == 0) {
                        hideHistory();
                    } else {
                        historyAdapter = new HistoryAdapter((Context) (getThisActivity()), historyItems);
                        historyList.setAdapter(historyAdapter);
                        clearHistoryText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (historyItems != null) {
                        historyAdapter = new HistoryAdapter(getThisActivity(), historyItems);
                        historyList.setAdapter(historyAdapter);
                        if (historyItems.size() == 0)
                            hideHistory();
                    }
                }
                // Shows the keyboard after a short delay, once requestFocus has taken effect.
                post(showKeyboardTask, 200);
            } else if (state == 2) { // 搜索结果页面
                searchInput.requestFocus();
                searchBar.setPadding(0, 0, 0, 0);
                confirmButton.setVisibility(View.VISIBLE);
                resultContainer.setVisibility(View.VISIBLE);
                post(showKeyboardTask, 200);
            } else {
                // Focus moves to the bar, not the input. Focus then leaves the input without
                // opening history mode.
                searchBar.requestFocus();
                searchBar.setPadding(0, 0, 0, DPIUtil.dip2px(5));
                confirmButton.setVisibility(View.GONE);
                resultContainer.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        }
    }

    private View.OnClickListener searchClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            startSearch();
        }
    };


    String keyword;

    /**
     * Mirrors onBackPressed, but first hides the keyboard and moves focus to the search bar.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {

        public void onClick(View v) {

            if (searchBar != null && searchInput != null) {
                searchBar.setFocusable(true);
                searchBar.setFocusableInTouchMode(true);
                searchBar.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
            // From mode 2, cancel only switches to the settled results layout. From any other mode
            // it closes the screen, returning RESULT_OK when the adapter reports changed orders.
            if (searchState == 2) {
                setState(3);
            } else {
                if (orderAdapter != null && orderAdapter.hasChanged()) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        }
    };

    /**
     * Same exit rules as the cancel button, but without the keyboard and focus handling.
     */
    public void onBackPressed() {
        if (searchState == 2) { // 搜索结果页
            setState(3);
        } else {
            if (orderAdapter != null && orderAdapter.hasChanged()) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * 处理搜索返回的订单数据
     *
     * @param isLoadMore 是否加载更多
     * @param list       返回的订单数据
     */
    void handleSearchResult(boolean isLoadMore, ArrayList<Product> list) {
        // A first page replaces products and builds a new adapter. A later page appends rows to
        // the same list and notifies the adapter. Either way, if fewer than 5 products are held in
        // total, the next page is requested at once. For example, a first page of 3 gives pageNum
        // 2 and fetches page 2; if that adds 4, the total is 7 and fetching stops.
        if (!isLoadMore) {
            if (list != null && list.size() != 0) {
                JDMtaUtils.sendCommonData(getThisActivity(), "OrderSearchResult_Status", "1", "",
                        getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
                products.clear();
                products.addAll(list);
                emptyView.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
                orderAdapter = new OrderListAdapter(this, products, "\u641c\u7d22\u8ba2\u5355", "searchOrder", testId);
                orderAdapter.setAdapterListener(new OrderAdapterListener(this));
                resultList.setAdapter(orderAdapter);
                pageNum++;
                resultList.setLoadingMoreSucceed();
                // 数据太少时继续加载下一页
                if (products.size() < 5) {
                    requestSearch(true);
                }
            } else {
                // An empty first page shows emptyView, not noResultLayout, and stops paging.
                emptyView.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                hasMore = false;
                JDMtaUtils.sendCommonData(getThisActivity(), "OrderSearchResult_Status", "2", "",
                        getClass().getName(), "", "", "", "OrderCenter_SearchResult", "");
                resultList.setReachEndInvisible();
            }
            // Runs after both outcomes, so the results layout is shown and the pull-to-refresh
            // spinner is closed even when nothing was found.
            setState(3);
            resultList.onRefreshComplete();
        } else if (list != null && list.size() != 0) {
            products.addAll(list);
            orderAdapter.notifyDataSetChanged();
            pageNum++;
            resultList.setLoadingMoreSucceed();
            if (products.size() < 5) {
                requestSearch(true);
            }
        } else {
            // An empty later page ends paging. The already shown rows stay as they are.
            hasMore = false;
            resultList.setReachEndInvisible();
        }
    }

    /**
     * 搜索历史列表的适配器
     */
    final class HistoryAdapter extends BaseAdapter {

        /**
         * Set from the constructor and used by getCount and by the history click listener. getView
         * reads the activity's historyItems instead; setState builds the adapter from that same
         * list.
         */
        private ArrayList<OrderSearchHistory> items;

        private LayoutInflater inflater;

        public HistoryAdapter(Context context, ArrayList<OrderSearchHistory> items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        public final int getCount() {
            return this.items.size();
        }

        /**
         * Returns no item and a zero id. Clicks therefore read the clicked keyword from items
         * directly, not through the adapter.
         */
        public final Object getItem(int position) {
            return null;
        }

        public final long getItemId(int position) {
            return 0L;
        }

        /**
         * Binds one keyword row. The divider is indented by 10 dp on every row except the last,
         * whose divider spans the full width.
         */
        public final View getView(int position, View convertView, ViewGroup parent) {

            OrderSearchHistory item = (OrderSearchHistory) historyItems.get(position);

            HistoryHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.search_history_item_list_layout, null);
                holder = new HistoryHolder();
                holder.label = ((TextView) convertView.findViewById(R.id.label));
                holder.divider = convertView.findViewById(R.id.jd_divider);
                convertView.setTag(holder);
            } else {
                holder = (HistoryHolder) convertView.getTag();
                // On recycled rows the margin set here is replaced a few lines below by the
                // dp-based value or by 0.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
                params.leftMargin = 10;
                holder.divider.setLayoutParams(params);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
            params.leftMargin = DPIUtil.dip2px(10);
            holder.divider.setLayoutParams(params);
            holder.label.setText(item.getWord());
            // The last row is found by comparing position with historyItems' size, so that list
            // must match what getCount reports.
            if (position == historyItems.size() - 1) {
                params.leftMargin = 0;
                holder.divider.setLayoutParams(params);
            }
            return convertView;
        }
    }


    /**
     * Caches a row's label and divider lookups. It is stored as the row view's tag and reused when
     * the row is recycled.
     */
    private final class HistoryHolder {
        public TextView label;
        private View divider;
    }

}
