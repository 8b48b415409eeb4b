/*
 * Fragment that shows orders in two presentations, chosen by isOrderListMode: a pull-to-refresh
 * RecyclerView bound by the OrderListHost presenter, and a drawable-model list driven by
 * DrawableListPresenter. The presenter calls back through the OrderListView methods to switch
 * between the list, the empty view and the network-error view, and to add the buy-again entrance
 * header. Package-private fields are shared with the small listener classes, which read and write
 * them on clicks, scrolls, refreshes and posted tips. The presenter is wired and initialized in
 * onCreateView before the views are looked up, and its requests are cancelled in onDestroy.
 */
package com.jd.lib.ordercenter.orderlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.ui.entrance.NewOftenBuyEntryView;
import com.jd.lib.ordercenter.core.ui.entrance.OftenBuyEntryView;
import com.jd.lib.ordercenter.mygoodsorderlist.drawable2.DrawableListPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.AbstractOrderListAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.purchasetop.PurchaseTopPicTracker;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseFragment;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.BaseApplication;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.ui.LottieLoadingView;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.CommonBase;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public class MyOrderListFragment extends MvpBaseFragment<OrderListHost, OrderNavigator> implements OrderListView {
    /* package */ BaseActivity activity;
    protected View rootView;

    /* package */ PullToRefreshRecyclerView realOrderList;
    /**
     * Recycler view used in order-list mode; it is handed to DrawableListPresenter in onCreateView
     * and not touched again here.
     */
    private PullToRefreshRecyclerView drawableModelList;
    /* package */ RecyclerView recyclerView;
    /**
     * Holds the Lottie loading view; only while it is GONE will showProgress add a new loading
     * view.
     */
    private RelativeLayout loadingContainer;
    /**
     * Non-null only between showProgress and either hideProgress or onDestroy.
     */
    private View loadingView;
    /**
     * Inflated once in onCreateView and handed to the presenter by updateFootView, which skips it
     * when the presenter reports it as already added.
     */
    private View footView;
    private TextView footMessageView;
    private ImageView footImageView;
    /* package */ DrawableListPresenter headerHelper;
    /**
     * 是否为下拉刷新
     */
    /* package */ boolean refreshing = false;
    /**
     * Entrance views created by showBuyAgainEntrance. A non-null field means that style of header
     * has been added; both are cleared when the entrance is removed.
     */
    private OftenBuyEntryView buyAgainListView;
    private NewOftenBuyEntryView buyAgainGridView;
    /* package */ LinearLayout emptyView;
    private View netErrorView;
    /* package */ Button backToTopButton;
    /* package */ boolean canLoadMore;
    /* package */ LinearLayoutManager layoutManager;
    /**
     * 1 while the buy-again entrance is shown, otherwise 0; it is sent along with exposure data.
     */
    private int entranceShown;
    /* package */ int errorState;
    /**
     * A single callback instance is passed to every bind and notify call on the presenter.
     */
    private OrderListCallback listener;

    /**
     * The callback is built here, so it already exists when onCreateView and the later reloads
     * bind the list.
     */
    public MyOrderListFragment() {
        super();
        entranceShown = 0;
        errorState = 0;
        listener = new FragmentOrderCallback(this);
    }

    /**
     * The listeners cast getNavigator() to OrderNavigator, which matches what this method returns.
     */
    @Override
    protected BaseNavigator createNavigator() {
        return new OrderNavigator();
    }

    /**
     * Every getPresenter() call in this package is cast to OrderListHost, which matches this
     * factory.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new OrderListHost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.my_order_list_fragment, container, false);
        // activity stays null when the host is not a BaseActivity; isOrderListMode then returns
        // false and getOrderFilter returns null.
        if (getActivity() instanceof BaseActivity) {
            this.activity = (BaseActivity) getActivity();
        }

        Bundle arguments = getArguments();
        // Arguments must be set before this runs, or this line throws. The presenter gets the
        // activity and the tab_functionid value, then attaches this view and initializes, all
        // before any view below is looked up.
        String functionId = arguments.getString("tab_functionid");
        ((OrderListHost) getPresenter()).setActivity(this.activity);
        ((OrderListHost) getPresenter()).setFunctionId(functionId);
        ((OrderListHost) getPresenter()).attachUI(this);
        ((OrderListHost) getPresenter()).initialize();
        ((OrderListHost) getPresenter()).setStartTime(System.currentTimeMillis());
        setIsUseBasePV(false);
        loadingContainer = rootView.findViewById(R.id.ldvRealOrder);
        netErrorView = rootView.findViewById(R.id.order_net_error);
        emptyView = rootView.findViewById(R.id.my_order_list_empty_view);
        realOrderList = rootView.findViewById(R.id.recycleview_real_order);
        drawableModelList = rootView.findViewById(R.id.order_list_drawable_model_recycler_view);
        backToTopButton = rootView.findViewById(R.id.back_to_top_btn);

        // The network-error layout reuses shared tip widgets, so its image, both texts and the
        // button label are filled in here.
        ImageView imageView = rootView.findViewById(com.weltetia.common.R.id.jd_tip_image);
        TextView textView = rootView.findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        TextView textView2 = rootView.findViewById(com.weltetia.common.R.id.jd_tip_tv2);
        Button button = rootView.findViewById(com.weltetia.common.R.id.jd_tip_button);
        imageView.setImageResource(com.weltetia.common.R.drawable.y_03);
        textView.setText(R.string.order_net_work_failed);
        textView2.setText(R.string.order_check_net_work);
        button.setText(R.string.order_reload);
        button.setOnClickListener(new LoadRetryClickListener(this));
        netErrorView.setOnClickListener(new NetErrorClickListener(this));
        // recyclerView is the list inside realOrderList; the scroll, adapter and layout-manager
        // calls elsewhere all go through it.
        recyclerView = realOrderList.getRefreshableView();
        layoutManager = new WrapContentLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Inflated with the application context and no parent, so it is attached to nothing until
        // the presenter adds it.
        footView = LayoutInflater.from(this.getContext().getApplicationContext()).inflate(R.layout.my_order_list_foot_view, null);
        footMessageView = (TextView) footView.findViewById(R.id.my_order_list_fragment_foot_view_message);
        footImageView = (ImageView) footView.findViewById(R.id.my_order_list_fragment_foot_view_image);
        try {
            // Places the empty view 20% of the screen height down; for example, a height of 2000
            // px gives a 400 px top margin, with any fraction truncated by intValue. Any failure
            // is only logged, and the layout's own parameters stay in place.
            if (emptyView != null) {
                int height = DPIUtil.getHeight(JdSdk.getInstance().getApplicationContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = new Double(height * 0.2).intValue();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                emptyView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            if (Log.E) {
                Log.e("MyOrderListFragment", "Error setting topMargin：\n" + e.getMessage());
            }
        }
        realOrderList.setOnRefreshListener(new RefreshListener(this));
        backToTopButton.setOnClickListener(new BackToTopClickListener(this));
        recyclerView.addOnScrollListener(new OrderScrollListener(this));
        // headerHelper is created after the listeners above, which dereference it only when they
        // are invoked. It shares backToTopButton with the real list.
        headerHelper = new DrawableListPresenter(activity, backToTopButton, ((OrderListHost) getPresenter()), drawableModelList);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads with the current filter only when the fragment becomes visible to the user while
        // it is already shown; a hint that arrives while it is not shown does nothing here.
        if (isVisibleToUser && isVisible()) {
            applyFilter(getOrderFilter());
        }
    }

    /* package */ final void updateBackToTopButton() {
        // The button shows once the first visible position is past 5, that is from position 6 on.
        // Only then does the method refresh the activity's bitmaps and try to add the footer.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 5) {
            if (activity instanceof MyOrderListActivity) {
                ((MyOrderListActivity) activity).refreshBigBitmapList();
            }
            backToTopButton.setVisibility(View.VISIBLE);
            updateFootView(((OrderListHost) getPresenter()).getFootMessage(), ((OrderListHost) getPresenter()).getFootImageUrl());
        } else {
            backToTopButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both lists are scrolled to the top before the new filter is set and the orders reload; a
     * null filter is passed on as is.
     */
    public final void applyFilter(PurchaseTopPicTracker targetTab) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (headerHelper != null) {
            headerHelper.scrollToTop();
        }
        ((OrderListHost) getPresenter()).setFilter(targetTab);
        ((OrderListHost) getPresenter()).loadOrders();
    }

    /**
     * Completes the pull-to-refresh only if RefreshListener started one; otherwise the flag is
     * false and nothing happens.
     */
    private void finishRefresh() {
        if (realOrderList != null && refreshing) {
            realOrderList.onRefreshComplete();
            refreshing = false;
        }
    }

    @Override
    public final void reloadOrders() {
        // Clearing errorState and both status views first means a reload after an empty or failed
        // load starts from the list state.
        errorState = 0;
        netErrorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // In order-list mode the drawable list shows the data, and the real list is bound only
        // when it has no adapter yet.
        if (isOrderListMode()) {
            ViewVisibilityUtils.hide(realOrderList);
            headerHelper.refresh();
            if (recyclerView.getAdapter() == null) {
                ((OrderListHost) getPresenter()).bindOrderList(recyclerView, listener);
            }
        } else {
            headerHelper.stopRefreshing();
            ViewVisibilityUtils.show(realOrderList);
            // Before the last page, recommendations are reset, and the recycled views and current
            // item views are dropped before the list is bound again.
            if (!((OrderListHost) getPresenter()).isLastPage()) {
                ((OrderListHost) getPresenter()).resetRecommend();
                if (recyclerView != null) {
                    recyclerView.getRecycledViewPool().clear();
                    recyclerView.removeAllViews();
                }
            }
            ((OrderListHost) getPresenter()).bindOrderList(recyclerView, listener);
            // The pull animation ends only after binding. Exposure is then sent with the entrance
            // flag and a last-page flag of 1 or 0, but only when recommendations are enabled.
            finishRefresh();
            if (((OrderListHost) getPresenter()).recommendEnabled) {
                ((OrderListHost) getPresenter()).sendExposureData(activity, entranceShown, ((OrderListHost) getPresenter()).isLastPage() ? 1 : 0);
            }
        }
    }

    @Override
    public final void showLoadingMore() {
        // In order-list mode new data reaches the drawable list through refresh; otherwise the
        // presenter updates the bound real list.
        if (isOrderListMode()) {
            headerHelper.refresh();
            return;
        }
        ((OrderListHost) getPresenter()).notifyOrderList(recyclerView, listener);
    }

    @Override
    public final void showBuyAgainEntrance(OftenBuyEntrance entrance) {
        // The entrance is shown only when it has purchase wares and neither the empty view nor the
        // network-error view is visible. In any other case, including a null entrance, the header
        // is removed and both entrance views are forgotten.
        if (entrance != null && entrance.hasPurchaseWareList && !ViewVisibilityUtils.isVisible(emptyView) && !ViewVisibilityUtils.isVisible(netErrorView)) {
            // The flag becomes 1 even when no header is added because recyclerView is null or
            // there are no orders yet.
            entranceShown = 1;
            if (recyclerView != null && ((OrderListHost) getPresenter()).getOrders().size() != 0) {
                ((OrderListHost) getPresenter()).sendEntranceExposure(activity, entrance);
                // The "Ui_Switch" preference picks the grid view over the list view. Each view is
                // created and added once until the entrance is removed, so a later entrance does
                // not replace it.
                if (CommonBase.getJdSharedPreferences().getBoolean("Ui_Switch", false)) {
                    if (buyAgainGridView == null) {
                        buyAgainGridView = new NewOftenBuyEntryView(activity, entrance, new BuyAgainClickListener(this));
                        ((OrderListHost) getPresenter()).addEntranceHeader(recyclerView, listener, buyAgainGridView);
                    }
                } else if (buyAgainListView == null) {
                    buyAgainListView = new OftenBuyEntryView(activity, entrance, new WareListClickListener(this));
                    ((OrderListHost) getPresenter()).addEntranceHeader(recyclerView, listener, buyAgainListView);
                }
            }
        } else {
            entranceShown = 0;
            ((OrderListHost) getPresenter()).removeEntranceHeader((Context) activity);
            buyAgainGridView = null;
            buyAgainListView = null;
        }
        // This check runs in both branches, so recommendation loading can start whether or not the
        // entrance was shown.
        if (((OrderListHost) getPresenter()).needLoadRecommend()) {
            ((OrderListHost) getPresenter()).loadRecommend();
        }
    }

    @Override
    public final void postTip(String tip) {
        // The tip is applied later through TipRunnable with zero delay, not within this call.
        post(new TipRunnable(this, tip), 0);
    }

    @Override
    public final void showNetError() {
        // The empty view is hidden before the error view shows, so only one of the two is visible.
        emptyView.setVisibility(View.GONE);
        netErrorView.setVisibility(View.VISIBLE);
        // In order-list mode this only stops the drawable list's refresh; otherwise the real list
        // is hidden and any pull-to-refresh ends.
        if (isOrderListMode()) {
            headerHelper.stopRefreshing();
            return;
        }
        ViewVisibilityUtils.hide(realOrderList);
        finishRefresh();
    }

    @Override
    public final void showEmpty() {
        // Same marker as FragmentOrderCallback.onEmpty, so later click reports carry 1.
        errorState = 1;
        emptyView.setVisibility(View.VISIBLE);
        netErrorView.setVisibility(View.GONE);
        if (isOrderListMode()) {
            headerHelper.stopRefreshing();
            return;
        }
        // Outside order-list mode the list is still bound and recommendations are reset. Exposure
        // data is sent here without the recommendEnabled check that reloadOrders applies.
        ViewVisibilityUtils.hide(realOrderList);
        ((OrderListHost) getPresenter()).bindOrderList(recyclerView, listener);
        ((OrderListHost) getPresenter()).resetRecommend();
        ((OrderListHost) getPresenter()).sendExposureData(activity, entranceShown, ((OrderListHost) getPresenter()).isLastPage() ? 1 : 0);
        finishRefresh();
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void hideProgress() {
        // Emptying the container and setting it GONE is what lets the next showProgress add a
        // loading view again.
        if (loadingContainer != null) {
            loadingContainer.removeAllViews();
            loadingView = null;
            loadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        // Returns when the container is missing or already VISIBLE or INVISIBLE, so repeated calls
        // do not stack loading views.
        if (loadingContainer == null || loadingContainer.getVisibility() != View.GONE) {
            return;
        }

        loadingContainer.setVisibility(View.VISIBLE);
        loadingView = BaseApplication.getLottieLoadingView();
        loadingContainer.addView(loadingView);
    }

    /**
     * Lifecycle events reach the presenter only after the base class has handled them.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((OrderListHost) getPresenter()).onViewStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((OrderListHost) getPresenter()).onViewResume();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void showToast(String s) {
        super.showToast(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((OrderListHost) getPresenter()).cancelRequests();
        ((OrderListHost) getPresenter()).onViewDestroy();
        // Pending requests are cancelled before the presenter is told the view is destroyed. After
        // that the Lottie view's resources are freed and the container emptied, and any error is
        // only logged.
        try {
            if (loadingView != null && loadingView instanceof LottieLoadingView) {
                ((LottieLoadingView) loadingView).freeResource();
            }
            if (loadingContainer != null) {
                loadingContainer.removeAllViews();
            }
            loadingView = null;
        } catch (Exception ex) {
            if (Log.D) {
                Log.d("MyOrderListFragment", "free lottie res in exception" + ex.getMessage());
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first; the base class gets it only when the presenter
        // returns false.
        if (!((OrderListHost) getPresenter()).handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void notifyTabChanged() {
        ((OrderListHost) getPresenter()).onTabChanged();
    }

    private PurchaseTopPicTracker getOrderFilter() {
        // Returns null when the network is unavailable or the host is not MyOrderListActivity;
        // otherwise it returns the activity's tracker.
        return !NetworkUtils.isAvailable(this.activity) ? null : (!(activity instanceof MyOrderListActivity) ? null : ((MyOrderListActivity) this.activity).tracker);
    }

    /* package */ final void updateFootView(String footMessage, String footImageUrl) {
        // The footer is added only when the message and image URL are both non-empty, all footer
        // views exist, the presenter has not added it yet, the back-to-top button is visible and
        // the network is available. If any check fails, nothing changes.
        if (TextUtils.isEmpty(footImageUrl)
                || TextUtils.isEmpty(footMessage)
                || footView == null
                || footMessageView == null
                || footImageView == null
                || ((OrderListHost) getPresenter()).isFootViewAdded()
                || backToTopButton == null
                || backToTopButton.getVisibility() != View.VISIBLE
                || !NetworkUtils.isAvailable(this.getActivity())) {
            return;
        }

        if (!TextUtils.isEmpty(footMessage)) {
            footMessageView.setText(footMessage);
        } else {
            footMessageView.setText(getResources().getString(R.string.order_list_foot_view_message));
        }
        // The bundled icon is set first and stays in place when the configured drawable for the
        // URL comes back null.
        footImageView.setImageDrawable(ContextCompat.getDrawable(this.getContext().getApplicationContext(), R.drawable.order_list_foot_view_icon));
        if (!TextUtils.isEmpty(footImageUrl)) {
            Drawable drawable = UnIconConfigHelper.getDrawable(footImageUrl);
            if (drawable != null) {
                footImageView.setImageDrawable(drawable);
            }
        }
        ((OrderListHost) getPresenter()).addFootView(footView);
    }

    public final boolean isOrderListMode() {
        // True only when the host is MyOrderListActivity and its isPayReturn() is true; in that
        // mode reloadOrders hides the real list and refreshes the drawable list.
        return !(activity instanceof MyOrderListActivity) ? false : ((MyOrderListActivity) activity).isPayReturn();
    }
    
    public final void updateVisibility(boolean visibility) {
        // true moves the display to the drawable list and false moves it back to the real list. A
        // visible empty or error view stops the drawable refresh and leaves the real list as it
        // is.
        if (visibility) {
            if (ViewVisibilityUtils.isVisible(emptyView) || ViewVisibilityUtils.isVisible(netErrorView)) {
                headerHelper.stopRefreshing();
            } else if (((OrderListHost) getPresenter()).getOrders().size() != 0) {
                ViewVisibilityUtils.hide(realOrderList);
                headerHelper.refresh();
            } else {
                ViewVisibilityUtils.hide(realOrderList);
            }
        } else {
            headerHelper.stopRefreshing();
            if (ViewVisibilityUtils.isVisible(netErrorView) || ViewVisibilityUtils.isVisible(emptyView)) {
                return;
            }

            // Back on the real list, rows are re-notified only when orders exist, and the
            // back-to-top button is then re-evaluated.
            ViewVisibilityUtils.show(realOrderList);
            if (((OrderListHost) getPresenter()).getOrders().size() != 0) {
                ((OrderListHost) getPresenter()).notifyOrderList(recyclerView, listener);
            }
            updateBackToTopButton();
        }
    }

    /**
     * isSaving true takes the real list's first visible order and scrolls the drawable list to it.
     * False takes the drawable list's first visible order back onto the real list. Any exception
     * is swallowed and printed only when Log.E is on.
     */
    public final void syncScrollPosition(boolean isSaving) {
        try {
            PurchaseTopPicTracker currentFilter = getOrderFilter();
            List<Order> orders = ((OrderListHost) getPresenter()).getOrders();
            if (isSaving) {
                int index = 0;
                int position = -1;
                int firstVisiblePostion = layoutManager.findFirstVisibleItemPosition();
                int firstCompletelyVisiblePostion = layoutManager.findFirstCompletelyVisibleItemPosition();
                View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePostion);
                // When the first visible row has no view, the first fully visible row is used
                // instead.
                if (firstVisibleView == null) {
                    firstVisiblePostion = firstCompletelyVisiblePostion;
                } else {
                    int[] xy = new int[2];
                    firstVisibleView.getLocationOnScreen(xy);
                    // The header area is 50 dp + 64 dp + the status bar. If less than half the row
                    // shows below it, the first fully visible row counts instead: a 300 px row
                    // ending at 380 under a 250 px header shows 130 < 150, so it is skipped.
                    float statusBarHeight = DPIUtil.dip2px(50) + DPIUtil.dip2px(64) + UnStatusBarTintUtil.getStatusBarHeight(activity);
                    if ((xy[1] + firstVisibleView.getHeight()) - statusBarHeight < firstVisibleView.getHeight() * 0.5) {
                        firstVisiblePostion = firstCompletelyVisiblePostion;
                    }
                }
                // Adapter headers are subtracted to get an order index; for example, 1 header and
                // position 3 give order 2. An index past the end clamps to the last order, and a
                // negative one leaves the index at 0.
                int orderIndex = firstVisiblePostion - ((AbstractOrderListAdapter) recyclerView.getAdapter()).getHeaderLayoutCount();
                if (orderIndex >= 0) {
                    if (orderIndex >= orders.size()) {
                        index = orders.size() - 1;
                    } else {
                        index = orderIndex;
                    }
                }
                // With no orders nothing scrolls and position stays -1, which is the value then
                // tracked.
                if (index >= 0 && index < orders.size()) {
                    position = headerHelper.findPositionByOrderId(orders.get(index).orderId);
                    headerHelper.scrollToItem(position);
                }
                // Tracking runs only when a filter exists, meaning the host is MyOrderListActivity
                // and the network is available.
                if (currentFilter != null) {
                    PurchaseTopPicTracker.trackSwitchStyle(
                            this.activity,
                            ((OrderListHost) getPresenter()).getTrackPage(),
                            true,
                            position,
                            ((OrderListHost) getPresenter()).getTrackParam());
                }
            } else {
                int i = 0;
                // An empty id skips both scrolling and tracking, but onScrollRestored still runs.
                String orderId = headerHelper.getFirstVisibleOrderId();
                if (!TextUtils.isEmpty(orderId)) {
                    while (i < orders.size()) {
                        if (TextUtils.equals(orderId, orders.get(i).orderId)) {
                            break;
                        }
                        i++;
                    }
                    // order not found: fall back to the first one
                    if (i >= orders.size()) {
                        i = 0;
                    }
                    // An id that is not found maps to order 0. The adapter headers are added back,
                    // and an offset of 0 puts that row at the top of the list.
                    int position = i + ((AbstractOrderListAdapter) recyclerView.getAdapter()).getHeaderLayoutCount();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    if (currentFilter != null) {
                        PurchaseTopPicTracker.trackSwitchStyle(
                                this.activity,
                                ((OrderListHost) getPresenter()).getTrackPage(),
                                false,
                                position,
                                ((OrderListHost) getPresenter()).getTrackParam());
                    }
                }
                ((OrderListHost) getPresenter()).onScrollRestored();
            }
        } catch (Exception e) {
            if (Log.E) {
                e.printStackTrace();
            }
        }
    }
}
