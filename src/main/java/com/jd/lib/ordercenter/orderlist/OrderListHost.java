/*
 * Drives one order list tab. It requests pages through OrderListTask, collects them into the
 * orders list the adapter reads, and handles KeyTimestamp events from OrderEventBus, acting only
 * on those that carry this list's timestamp. setActivity and setFunctionId should come before
 * initialize, because it copies both into the request parameters, and request later refreshes only
 * the function id. A first page replaces the list and starts the buy-again check, while later
 * pages append to it. Rendering, footers, recommendations and exposure go to OrderListController,
 * and entrance tracking goes to PurchaseTopPicTracker.
 */
package com.jd.lib.ordercenter.orderlist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.common.OrderType;
import com.jd.lib.ordercenter.core.helper.ContextTracker;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.ui.entrance.BaseEntrance;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.events.KeyTimestamp;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;
import com.jd.lib.ordercenter.mygoodsorderlist.param.PurchaseWareCheckParam;
import com.jd.lib.ordercenter.mygoodsorderlist.purchasetop.PurchaseTopPicTracker;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback;
import com.jd.lib.ordercenter.request.OrderListTask;
import com.jd.lib.ordercenter.request.PurchaseWareCheckTask;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.CommonBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表 Fragment（一个 tab）的 presenter：按 tab 的 functionId 分页加载订单，结果经
 * OrderEventBus 的 KeyTimestamp 事件回来（只处理时间戳与本列表相同的事件）；另外管理复购入口、
 * 推荐、列表尾部和埋点。
 */
public final class OrderListHost extends BasePresenter<OrderListView> {
    /**
     * Sent with every request and also used as the short-page threshold: a page with fewer than 10
     * orders ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Shared by all instances: the last timestamp handed out, read and written only under the
     * class lock in setStartTime.
     */
    private static long lastStartTime;

    private BaseActivity activity;
    private String functionId = "";
    /**
     * Passed to both tasks through their parameters and read back when their events arrive. It
     * holds the page number, the timestamp, the parsed model, the latest page and the buy-again
     * entrance.
     */
    private final OrderListState listState = new OrderListState();
    /**
     * 已加载的全部订单，adapter 直接使用该列表
     */
    private final ArrayList<Order> orders = new ArrayList<>();
    private final OrderListController controller = new OrderListController(this);
    private final PurchaseTopPicTracker tracker = new PurchaseTopPicTracker();

    private GetOrderListParam orderListParam;
    private OrderListTask orderListTask;
    /**
     * Created on the first buy-again check and reused after that.
     */
    private PurchaseWareCheckTask purchaseWareTask;

    /**
     * 服务端要求展示推荐时为 true
     */
    boolean recommendEnabled;
    /**
     * True from loadMoreOrders until that page's result or error event arrives. It is what
     * separates an appended page from a first page.
     */
    private boolean loadingMore;
    /**
     * Once true, loadMoreOrders does nothing until a first-page result recomputes it.
     */
    private boolean lastPage;
    /**
     * Kept together with the controller's own answer; see isFootViewAdded.
     */
    private boolean footViewAdded;
    private BaseEntrance entranceHeader;
    private PurchaseTopPicTracker filter;
    /**
     * The last tip passed to setTip; getFootMessage returns text only when it is
     * reach_end_invisible.
     */
    private String loadMoreState = "";
    /**
     * 是否已发出过列表请求
     */
    private boolean requested;

    @Override
    protected final IBaseUI createNullObject() {
        return new NoOpOrderListView();
    }

    @Override
    protected final void onAttach(IBaseUI baseUI) {
        // The check prevents a second registration when attach runs again.
        if (!OrderEventBus.getInstance().isRegistered(this)) {
            OrderEventBus.getInstance().register(this);
        }
    }

    @Override
    protected final void onDetach(IBaseUI baseUI) {
        // After detach, no KeyTimestamp events reach this presenter.
        OrderEventBus.getInstance().unregister(this);
    }

    public final void setActivity(BaseActivity activity) {
        this.activity = activity;
        // The controller gets the same activity plus a new ContextTracker on every call.
        controller.bindActivity(activity, new ContextTracker(activity));
    }

    public final void setFunctionId(String functionId) {
        // Null is stored as an empty string, so parameters and comparisons never see null.
        this.functionId = functionId == null ? "" : functionId;
    }

    /**
     * 新版 UI 开关打开时，列表请求带上 newUiSwitch
     */
    public final void initialize() {
        // Read on each initialize call; the value is false when the preference was never stored.
        listState.refreshed = CommonBase.getJdSharedPreferences().getBoolean("Ui_Switch", false);
        // The list starts at page 1; request overwrites page and page size before every call.
        orderListParam = new GetOrderListParam(1, PAGE_SIZE);
        orderListParam.setActivity(activity);
        orderListParam.setFunctionId(functionId);
        orderListParam.setOrderState(listState);
        orderListTask = new OrderListTask();
    }

    /**
     * 作为本列表的时间戳，只有带同样时间戳的事件才会被处理。同一毫秒内创建的几个 tab
     * 依次加 1，保证各列表的时间戳互不相同。
     */
    public final void setStartTime(long startTime) {
        // Example: if the previous tab took 1000 and this one is also given 1000, it gets 1001 and
        // lastStartTime becomes 1001; a later 1500 is kept unchanged.
        synchronized (OrderListHost.class) {
            if (startTime <= lastStartTime) {
                startTime = lastStartTime + 1;
            }
            lastStartTime = startTime;
        }
        // Stored after the lock is released; every incoming event is compared against this value.
        listState.setTimestamp(startTime);
    }

    public final void setFilter(PurchaseTopPicTracker filter) {
        this.filter = filter;
    }

    public final OrderListState getListState() {
        return listState;
    }

    public final List<Order> getOrders() {
        return orders;
    }

    public final BaseActivity getHostContext() {
        return activity;
    }

    public final String getOrderStatus() {
        return functionId;
    }

    public final String getPageType() {
        return OrderType.toPageParam(functionId);
    }

    /**
     * 服务端返回的 testId
     */
    public final String getFromPage() {
        return listState.getSearchKey() == null ? "" : listState.getSearchKey();
    }

    public final int getPageIndex() {
        return listState.pageNum;
    }

    public final boolean isLoadingMore() {
        return loadingMore;
    }

    public final boolean isLastPage() {
        return lastPage;
    }

    public final void resetPage() {
        // Does not clear orders or lastPage; the first-page result replaces both.
        listState.pageNum = 1;
        loadingMore = false;
    }

    /**
     * 加载第一页
     */
    public final void loadOrders() {
        // Resetting loadingMore makes the next result count as a first page, which replaces the
        // orders.
        resetPage();
        getUI().showProgress();
        request();
    }

    public final void reloadOrders() {
        loadOrders();
    }

    public final void loadMoreOrders() {
        // Stops requests past the end and a second request while a page is still pending.
        if (lastPage || loadingMore) {
            return;
        }
        loadingMore = true;
        // The page number advances before the request; an error event moves it back.
        listState.pageNum++;
        request();
    }

    private void request() {
        // Set before the request so that onViewResume does not start a second first-page load.
        requested = true;
        if (orderListTask == null) {
            // The lazy initialize covers callers that load before initializing, using the current
            // activity and function id.
            initialize();
        }
        orderListParam.page = String.valueOf(listState.pageNum);
        orderListParam.pagesize = String.valueOf(PAGE_SIZE);
        orderListParam.setFunctionId(functionId);
        if (listState.orderListModel != null) {
            // The pass value from the last parsed model goes out with the next request; it is
            // skipped while no model has been parsed yet.
            orderListParam.setPass(listState.orderListModel.pass);
        }
        orderListTask.execute(orderListParam);
    }

    public final void onEventMainThread(KeyTimestamp keyTimestamp) {
        // All tabs receive the same bus events, so any event with another tab's timestamp is
        // dropped here.
        if (keyTimestamp.getTimestamp() != listState.getTimestamp()) {
            return;
        }
        switch (keyTimestamp.getKey()) {
            case "Show_Order_List":
                onOrdersLoaded();
                break;
            case "Show_Order_Error":
                getUI().hideProgress();
                // A failed later page keeps the orders already shown. For example, a failure on
                // page 3 sets pageNum back to 2, so the next scroll asks for page 3 again.
                if (loadingMore) {
                    loadingMore = false;
                    listState.pageNum--;
                    getUI().postTip("loading_failed");
                } else {
                    // A failed first page shows the network error view instead of a list.
                    getUI().showNetError();
                }
                break;
            case "Show_PurchaseWare":
                getUI().showBuyAgainEntrance(listState.oftenBuyEntrance);
                break;
            case "Show_PurchaseWare_Failed":
                // On failure the UI receives null in place of an entrance.
                getUI().showBuyAgainEntrance(null);
                break;
            default:
                break;
        }
    }

    private void onOrdersLoaded() {
        getUI().hideProgress();
        // listState holds only the page just received, while orders accumulates across pages.
        List<Order> page = listState.getOrders();
        int pageSize = page == null ? 0 : page.size();
        // This must be read from loadingMore before the flag is reset below.
        boolean firstPage = !loadingMore;
        if (firstPage) {
            orders.clear();
        }
        if (page != null) {
            orders.addAll(page);
        }
        recommendEnabled = listState.orderListModel != null && listState.orderListModel.showRecommend;
        int total = listState.getPageOffset();
        // Example: with total 25, a third page of 5 orders ends paging because 5 < 10. With total
        // 20, two full pages end it because orders.size() 20 >= 20. A total of 0 or less is
        // ignored.
        lastPage = pageSize < PAGE_SIZE || (total > 0 && orders.size() >= total);
        loadingMore = false;
        if (firstPage) {
            if (orders.isEmpty()) {
                // An empty first page also ends paging, so loadMoreOrders returns at once.
                lastPage = true;
                getUI().showEmpty();
            } else {
                getUI().reloadOrders();
            }
            // The buy-again check runs only after a first-page load, never after an appended page.
            checkPurchaseWare();
        } else {
            getUI().showLoadingMore();
        }
        // The tip tells the UI whether more pages remain.
        getUI().postTip(lastPage ? "reach_end_invisible" : "loading_success");
    }

    /**
     * 查询复购入口，结果经 Show_PurchaseWare / Show_PurchaseWare_Failed 事件回来
     */
    private void checkPurchaseWare() {
        if (purchaseWareTask == null) {
            purchaseWareTask = new PurchaseWareCheckTask();
        }
        // A new parameter object for each check, carrying the same listState that the
        // Show_PurchaseWare handler reads the entrance from.
        PurchaseWareCheckParam param = new PurchaseWareCheckParam();
        param.setActivity(activity);
        param.setOrderState(listState);
        purchaseWareTask.checkPurchaseWare(param);
    }

    public final void bindOrderList(RecyclerView recyclerView, OrderListCallback callback) {
        controller.refreshList(recyclerView, orders, callback);
        // The state passed here comes from lastPage, not from loadMoreState.
        controller.setLoadMoreState(lastPage ? "reach_end_invisible" : "loading_success");
    }

    public final void notifyOrderList(RecyclerView recyclerView, OrderListCallback callback) {
        bindOrderList(recyclerView, callback);
    }

    /**
     * 加载状态：loading_failed、loading_success 或 reach_end_invisible
     */
    public final void setTip(String tip) {
        // Null is stored as empty, which makes getFootMessage return an empty string.
        loadMoreState = tip == null ? "" : tip;
        controller.setLoadMoreState(loadMoreState);
    }

    /**
     * 列表到底后才有尾部文案
     */
    public final String getFootMessage() {
        // Example: after the last page, with 3 orders and tip reach_end_invisible, the footer
        // string resource is returned; with no orders, or with tip loading_success, the result is
        // empty.
        if (activity == null || !"reach_end_invisible".equals(loadMoreState) || orders.isEmpty()) {
            return "";
        }
        return activity.getString(R.string.order_list_foot_view_message);
    }

    /**
     * 尾部图标的配置名，无配置时使用内置图标
     */
    public final String getFootImageUrl() {
        // The icon name follows the message: an empty message gives an empty name.
        return TextUtils.isEmpty(getFootMessage()) ? "" : "order_list_foot_view_icon";
    }

    public final boolean isFootViewAdded() {
        // Both must agree, so a footer the controller no longer reports counts as not added.
        return footViewAdded && controller.hasFooter();
    }

    public final void addFootView(View footView) {
        controller.addFooter(footView);
        // Taken from the controller rather than assumed, so a failed add leaves the flag false.
        footViewAdded = controller.hasFooter();
    }

    public final void resetRecommend() {
        controller.resetSource(functionId);
    }

    public final boolean needLoadRecommend() {
        // Recommendations load only after paging has ended and the server asked for them.
        return recommendEnabled && lastPage;
    }

    public final void loadRecommend() {
        if (recommendEnabled) {
            controller.loadRecommend();
        }
    }

    public final void addEntranceHeader(RecyclerView recyclerView, OrderListCallback callback, BaseEntrance entrance) {
        // Kept so that removeEntranceHeader can later hide the header's view.
        entranceHeader = entrance;
        controller.setHeaderAndData(recyclerView, callback, entrance, orders);
    }

    /**
     * 已加的复购入口头部被隐藏（不再有复购商品时）
     */
    public final void removeEntranceHeader(Context context) {
        if (entranceHeader != null && entranceHeader.getView() != null) {
            // The header stays in the list and is only hidden.
            entranceHeader.getView().setVisibility(View.GONE);
        }
    }

    public final int getTrackPage() {
        return MtaStats.getTabIndex(functionId);
    }

    public final String getTrackParam() {
        return getPageType();
    }

    /**
     * 列表曝光：有复购入口时上报入口切换，没有时上报入口消失
     */
    public final void sendExposureData(BaseActivity activity, int entranceShown, int isLastPage) {
        if (entranceShown == 0) {
            // Only when no entrance is shown is this event tracked, with the last-page flag added
            // to the page type, so a page type p with flag 1 gives p_1. Controller exposure is
            // sent in every case.
            tracker.trackNoPurchaseTopPicAuto(activity, getTrackPage(), getTrackParam() + "_" + isLastPage);
        }
        controller.sendExposure();
    }

    public final void sendEntranceExposure(BaseActivity activity, OftenBuyEntrance entrance) {
        tracker.trackPurchaseTopPicExpo(activity, getTrackPage(), entrance, getTrackParam());
    }

    public final void sendClickData(BaseActivity activity, int errorState, int isLastPage) {
        OftenBuyEntrance entrance = listState.oftenBuyEntrance;
        // The image count is 0 when there is no entrance or it has no image list.
        int imageCount = entrance == null || entrance.wareImages == null ? 0 : entrance.wareImages.size();
        tracker.trackPurchaseTopPic(activity, getTrackParam(), getTrackPage(), imageCount, errorState);
    }

    /**
     * 图片模式中点击了虚拟订单：返回列表时刷新该订单
     */
    public final void handleOrderAction(String orderId) {
        controller.replaceOrder(orderId);
    }

    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes itself so the controller can call back into this presenter.
        return controller.handleActivityResult(requestCode, resultCode, data, this);
    }

    /**
     * 从常购清单返回后重新加载
     */
    public final void onReturnFromDetail() {
        // Starts again from page 1 and replaces the whole list.
        reloadOrders();
    }

    public final void onScrollRestored() {
        controller.refreshAdapter();
    }

    public final void onTabChanged() {
        controller.refreshAdapter();
    }

    /**
     * 当前选中的 tab 第一次显示时加载第一页（ViewPager 首次布局前 tab 的可见性回调拿不到视图）
     */
    public final void onViewResume() {
        controller.clearPendingOrder();
        // Only the tab matching the activity's current function id loads, and only once, because
        // request sets requested.
        if (!requested && activity instanceof MyOrderListActivity
                && TextUtils.equals(((MyOrderListActivity) activity).currentFunctionId, functionId)) {
            setFilter(((MyOrderListActivity) activity).tracker);
            loadOrders();
        }
    }

    public final void onViewStop() {
        // Exposure is sent whenever the view stops, not only at destroy.
        controller.sendExposure();
    }

    public final void cancelRequests() {
        // Clears the paging flag, so loadMoreOrders is no longer blocked by it.
        loadingMore = false;
    }

    public final void onViewDestroy() {
        // The controller is released first, then the UI is detached.
        controller.release();
        detachUI(getUI());
    }
}
