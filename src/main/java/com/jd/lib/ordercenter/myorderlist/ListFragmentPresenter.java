/*
 * Drives a paged order list and a purchase order list. The get and next-page methods choose a page
 * and ask ListFragmentInteractor for data, and the answer comes back through the onEventMainThread
 * handlers. Those handlers check the request time, then call showOrderList or
 * showPurchaseOrderList, which fill the stored entity lists and set the UI footer. Both lists
 * share one currentPage, hasNextPage and isLoadMoreFailed, so paging one kind of list also moves
 * the paging of the other. OrderListLogicHandler receives those same list objects for its
 * adapters. Events from other screens trigger reloads, toasts or a buy-again cart add.
 */
package com.jd.lib.ordercenter.myorderlist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.mta.OrderMtaUtils;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.common.MyOrderEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.common.PurchaseOrderEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.common.RefreshOrderListEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.MyOrderState;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.PurchaseOrderState;
import com.jd.lib.ordercenter.mygoodsorderlist.mta.OrderListMta;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.PurchaseOrderListActivity;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.AdapterListener;
import com.jd.lib.ordercenter.myorderdetail.StockStateQuery;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailEvent;
import com.jd.lib.ordercenter.purchaseorderdetail.PurchaseOrderDetailEvent;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;

import java.util.ArrayList;
import java.util.List;

public class ListFragmentPresenter extends BasePresenter<ListFragmentUi> {

    private static final String TAG = "ListFragmentPresenter";

    private static final int DELAYTIME = 0;

    /**
     * Default list id. setFunctionId keeps it when given null or empty text, and getIsShowFragment
     * compares it with the activity's current id.
     */
    private String functionId = "tobSznpOrderList";

    private String orderType;

    /**
     * Status filter sent with each request. It is also matched against RefreshOrderListEvent
     * messages and checked for "1" and "4096" on paid events. It stays "-1" unless setState gets
     * non-empty text.
     */
    private String state = "-1";

    /**
     * Stays 100 until setSourceType copies the value derived from functionId. Both tracking calls
     * send this field.
     */
    private int mSourceType = 100;

    /**
     * One page counter for both lists, starting at 1. Each get*List call resets it and the
     * next-page calls raise it.
     */
    private int currentPage = 1;

    /**
     * False until the first list response arrives, so a next-page call before then only sets the
     * end footer.
     */
    private boolean hasNextPage = false;

    /**
     * 加载下一页失败的重复请求使用
     */
    private boolean isLoadMoreFailed = false;

    /**
     * Rows per page, passed to every interactor request.
     */
    private int pageSize = 10;

    /**
     * Rows of the normal list. This same object is handed to the logic handler's adapter methods,
     * and showOrderList clears and refills it in place rather than replacing it.
     */
    private List<MultiItemEntity> mOrderList = new ArrayList<>();

    private List<MultiItemEntity> mPurchaseOrderList = new ArrayList<>();

    private OrderListMta mOrderListMta = new OrderListMta();

    /**
     * Runs the requests and holds the order and purchase state objects that the show methods read
     * back.
     */
    private ListFragmentInteractor mOrderInteractor = new ListFragmentInteractor();

    @Override
    protected void onAttach(IBaseUI ui) {
    }

    @Override
    protected void onDetach(IBaseUI ui) {
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return super.handleIntent(intent);
    }

    @Override
    public void suspend() {
        super.suspend();
    }

    protected void onSuspend() {
    }

    public void onEvent(BaseEvent event) {
    }

    public void onEventMainThread() {
    }

    public void onEventMainThread(BaseEvent event) {
    }

    @Override
    public synchronized void detachUI(IBaseUI ui) {
        super.detachUI(ui);
    }

    @Override
    protected ListFragmentUi createNullObject() {
        return new NullListFragmentUi();
    }


    /**
     * The time check drops responses whose stamp differs from the state's current time, so a reply
     * to an older request is ignored. Messages equal to "confirmGoods" pass regardless. The
     * progress view hides only on list results and errors.
     */
    public void onEventMainThread(MyOrderEvent event) {
        if (getCurrentTime() != event.getTime() && !TextUtils.equals(event.getMessage(), "confirmGoods")) return;
        switch (event.getType()) {
            case "Show_Order_List":  //订单列表返回结果
                showOrderList();
                getUI().hideProgress();
                break;
            case "Show_Order_Error":  //订单请求错误
                showError();
                getUI().hideProgress();
                break;
            case "confirm_on_error":  //确认收货错误
                getUI().showLongToast("确认收货失败");
                break;
            case "confirm_on_end": //确认收货结束
                getUI().showLongToast("确认收货成功！");
                // A successful receipt confirmation reloads from page 1 so the refreshed orders
                // replace the stored rows.
                getOrderList();
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(NewOrderDetailEvent event) {
        switch (event.type) {
            case "get_pay_url_has_paied":
                // Only the state "1" tab shows the toast. Both "1" and "4096" refresh the single
                // row with that order id.
                if ("1".equals(getState())) {
                    getUI().showLongToast(event.message);
                }
                if ("1".equals(getState()) || "4096".equals(getState())) {
                    if (mOrderListLogicHandler != null) {
                        mOrderListLogicHandler.updateOneItem(event.orderId);
                    }
                }
                break;
        }
    }

    public void onEventMainThread(RefreshOrderListEvent event) {
        // Each tab reloads only when the event names its own state. The field is never null, since
        // setState rejects empty text and the default is "-1".
        if (state.equals(event.getMessage())) {
            getOrderList();
        }
    }

    public void onEventMainThread(PurchaseOrderEvent event) {
        // Same stale-response filter as the normal list, but compared against the purchase state's
        // time.
        if (getPurchaseCurrentTime() != event.getTime() && !TextUtils.equals(event.getMessage(), "confirmGoods")) return;
        switch (event.getType()) {
            case "Show_Order_List":  //采购订单列表返回结果
                showPurchaseOrderList();
                getUI().hideProgress();
                break;
            case "Show_Order_Error":  //订单请求错误
                showError();
                getUI().hideProgress();
                break;
            case "confirm_on_error":  //确认收货错误
                getUI().showLongToast("确认收货失败");
                break;
            case "confirm_on_end": //确认收货结束
                getUI().showLongToast("确认收货成功！");
                getOrderList();
                break;
            default:
                break;
        }
    }

    public boolean getIsShowFragment() {
        // Reads a static field of PurchaseOrderListActivity, so handlers that call this skip
        // events while another list id is shown.
        return TextUtils.equals(PurchaseOrderListActivity.mFountionId, functionId);
    }

    public void onEventMainThread(RefreshOrderEvent event) {
        // 根据当前显示的functionId判断是否需要继续
        if (!getIsShowFragment()) return;

        // type 必须与ApplyForRefundEvent:APPLY_FOR_REFUND_CANCEL_SUCCESS一样
        if ("APPLY_FOR_REFUND_CANCEL_SUCCESS".equals(event.getType())) {
            getOrderList();
        }
    }

    public void onEventMainThread(PurchaseOrderDetailEvent event) {
        switch (event.getType()) {
            // A cancelled purchase order reloads the purchase list from page 1. A failure does
            // nothing here.
            case "PURCHASE_ORDER_CANCEL_SUCCESS":
                getPurchaseOrderList();
                break;
            case "PURCHASE_ORDER_CANCEL_FAILED":
                break;
        }
    }

    public void onEventMainThread(StockStateQuery.StockStatus status) {
        // 根据当前显示的functionId判断是否需要继续
        if (!getIsShowFragment()) return;

        // 一键购买
        if (isShow() && status.buyAgainFlag && status.from == 2
                && status.products != null) {
            if (getUI() instanceof MyOrderListFragment) {
                com.jd.lib.ordercenter.core.helper.OrderHelper.addProductsToCart(((MyOrderListFragment) getUI()).getActivity(),
                        WareInfo.getProductList(new ArrayList<WareInfo>(status.products), 2),
                        new com.weltetia.common.entity.SourceEntity("OrderList_BuyAgain", ""), 2);
            }
        }
    }

    /**
     * 显示OrderList
     */
    private void showOrderList() {
        // Null results become an empty list so the size checks below still work.
        ArrayList<Order> orderList = getOrderListState().getOrderList();
        int orderListCountBeforeFilter = getOrderListState().orderListCountBeforeFilter;
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // hasNextPage is set true on every response, so the footer takes the loading_success
        // branch whenever a page has rows.
        judgeIsLastPage();
        if (OKLog.D) {
            OKLog.d(TAG, "showOrderList -- > this.currentPage ： " + currentPage);
            OKLog.d(TAG, "showOrderList -- > this.hasNextPage ： " + hasNextPage);
        }
        // Page 1 replaces the stored rows and any later page is appended. Example: page 1 with 10
        // rows, then page 2 with 4 rows, leaves 14 rows and calls showNextPageList.
        if (getCurrentPage() == 1) {
            mOrderList.clear();
            mOrderList.addAll(orderList);
            if (mOrderList.size() == 0) {
                // An empty first page shows the empty view only when nothing came back before
                // filtering. If filtering removed every row, only the footer is set.
                if (orderListCountBeforeFilter > 0) {  // 筛选前有数据，筛选之后没数据了
                    getUI().setFooterState("loading_success", 0);
                } else { // 此状态下，一开始就没有数据
                    getUI().showOrderEmpty();
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 0 ");
                    getUI().setFooterState("reach_end_invisible", 0);
                }
            } else {
                if (hasNextPage()) {
                    getUI().setFooterState("loading_success", 0);
                    int currentPageCount = orderList.size();
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 1 ");
                } else {
                    getUI().setFooterState("reach_end_invisible", 0);
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 2 ");
                }
                getUI().showOrderList();
                // Clearing the flag lets the next load-more advance the page again.
                isLoadMoreFailed = false;
            }
        } else {
            // An empty later page keeps the existing rows and only updates the footer.
            if (orderList.size() == 0) {
                if (orderListCountBeforeFilter > 0) {  // 筛选前有数据，筛选之后没数据了
                    getUI().setFooterState("loading_success", 0);
                } else { // 此状态下，一开始就没有数据
                    getUI().setFooterState("reach_end_invisible", 0);
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 3 ");
                }
            } else {
                mOrderList.addAll(orderList);
                if (hasNextPage()) {
                    getUI().setFooterState("loading_success", 0);
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 4 ");
                } else {
                    getUI().setFooterState("reach_end_invisible", 0);
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 5 ");
                }
                getUI().showNextPageList();
                isLoadMoreFailed = false;
            }

        }

    }

    /**
     * Mirrors showOrderList for purchase rows, reading the purchase state's list and storing the
     * rows in mPurchaseOrderList.
     */
    private void showPurchaseOrderList() {
        ArrayList<PurchaseOrderListData> orderList = getPurchaseOrderListState().getOrderList();
        int orderListCountBeforeFilter = getOrderListState().orderListCountBeforeFilter;
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        judgeIsLastPage();
        if (OKLog.D) {
            OKLog.d(TAG, "showOrderList -- > this.currentPage ： " + currentPage);
            OKLog.d(TAG, "showOrderList -- > this.hasNextPage ： " + hasNextPage);
        }
        if (getCurrentPage() == 1) {
            mPurchaseOrderList.clear();
            mPurchaseOrderList.addAll(orderList);
            if (mPurchaseOrderList.size() == 0) {
                if (orderListCountBeforeFilter > 0) {  // 筛选前有数据，筛选之后没数据了
                    getUI().setFooterState("loading_success", 0);
                } else { // 此状态下，一开始就没有数据
                    getUI().showOrderEmpty();
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 0 ");
                    getUI().setFooterState("reach_end_invisible", 0);
                }
            } else {
                if (hasNextPage()) {
                    getUI().setFooterState("loading_success", 0);
                    int currentPageCount = orderList.size();
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 1 ");
                } else {
                    getUI().setFooterState("reach_end_invisible", 0);
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 2 ");
                }
                getUI().showOrderList();
                isLoadMoreFailed = false;
            }
        } else {
            if (orderList.size() == 0) {
                if (orderListCountBeforeFilter > 0) {  // 筛选前有数据，筛选之后没数据了
                    getUI().setFooterState("loading_success", 0);
                } else { // 此状态下，一开始就没有数据
                    getUI().setFooterState("reach_end_invisible", 0);
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 3 ");
                }
            } else {
                mPurchaseOrderList.addAll(orderList);
                if (hasNextPage()) {
                    getUI().setFooterState("loading_success", 0);
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 4 ");
                } else {
                    getUI().setFooterState("reach_end_invisible", 0);
                    if (OKLog.D)
                        OKLog.d(TAG, "showOrderList -- > 5 ");
                }
                getUI().showNextPageList();
                isLoadMoreFailed = false;
            }

        }
    }

    public void setFinalFooterView(View view) {
        if (mOrderListLogicHandler != null) {
            mOrderListLogicHandler.setFinalFooterView(view);
        }
    }

    public void notifyDataSetChange() {
        if (mOrderListLogicHandler != null) {
            mOrderListLogicHandler.notifyDataSetChanged();
        }
    }

    /**
     * A failed first page replaces the screen with the error view. A failed later page keeps the
     * rows, shows a failed footer and marks the page for retry.
     */
    private void showError() {
        if (getCurrentPage() == 1) {
            getUI().showError();
        } else {
            isLoadMoreFailed = true;
            getUI().setFooterState("loading_failed", 0);
        }
    }

    private void judgeIsLastPage() {
        setHasNextPage(true);
    }


    /**
     * Each reload starts at page 1, which makes the next response replace the stored rows rather
     * than append to them.
     */
    public void getOrderList() {
        currentPage = 1;
        requestOrderList(currentPage, getFunctionId(), getState());
    }

    public void getPurchaseOrderList() {
        currentPage = 1;
        requestPurchaseOrderList(currentPage, getFunctionId(), getState());
    }

    public void getOldOrderList() {
        currentPage = 1;
        requestOldOrderList(currentPage, getFunctionId(), getState());
    }

    public void getNextPageOrderList() {
        if (hasNextPage()) {
            // After a failure the counter is not raised, so the same page is requested again.
            // Example: page 2 fails and currentPage stays 2, so this call asks for page 2 once
            // more. A successful reply then clears the flag.
            if (!isLoadMoreFailed) {
                currentPage++;
            }
            requestOrderList(currentPage, getFunctionId(), getState());
        } else {
            // With no next page known, no request is made.
            getUI().setFooterState("reach_end_invisible", 0);
        }
    }

    public void getNextPagePurchaseOrderList() {
        if (hasNextPage()) {
            if (!isLoadMoreFailed) {
                currentPage++;
            }
            requestPurchaseOrderList(currentPage, getFunctionId(), getState());
        } else {
            getUI().setFooterState("reach_end_invisible", 0);
        }
    }


    /**
     * The parameter shadows the field, so the page sent is the argument given. Nothing is
     * requested when no interactor exists.
     */
    public void requestOrderList(int currentPage, String functionId, String state) {
        if (mOrderInteractor != null) {
            mOrderInteractor.getOrderList(currentPage, pageSize, functionId, state);
        }

    }

    public void requestPurchaseOrderList(int currentPage, String functionId, String state) {
        if (mOrderInteractor != null) {
            mOrderInteractor.getPurchaseOrderList(currentPage, pageSize, functionId, state);
        }

    }


    public void requestOldOrderList(int currentPage, String functionId, String state) {
        if (mOrderInteractor != null) {
            mOrderInteractor.getOldOrderList(currentPage, pageSize, functionId, state);
        }
    }


    public void setFunctionId(String functionId) {
        // Null or empty input is ignored and the previous id is kept.
        if (!TextUtils.isEmpty(functionId)) {
            this.functionId = functionId;
        }
    }


    public String getFunctionId() {
        return functionId;
    }

    public void setState(String state) {
        if (!TextUtils.isEmpty(state)) {
            this.state = state;
        }
    }

    public String getState() {
        return state;
    }

    public long getCurrentTime() {
        // The time stamp lives in the interactor's order state, and the event handlers compare
        // each response against it.
        return getOrderListState().getCurrentTime();
    }

    public long getPurchaseCurrentTime() {
        return getPurchaseOrderListState().getCurrentTime();
    }


    public void setCurrentTime(long time) {
        getOrderListState().setCurrentTime(time);
    }

    public void setPurchaseCurrentTime(long time) {
        getPurchaseOrderListState().setCurrentTime(time);
    }

    private void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }


    public boolean hasNextPage() {
        return hasNextPage;
    }


    public int getCurrentPage() {
        return currentPage;
    }


    public String getMtaTitle() {
        // Tracking title derived from the list id. It is also the prefix of the empty-page
        // tracking key.
        return OrderMtaUtils.getTableName(functionId);
    }

    public int getSourceType() {
        // Computed from functionId on each call. mSourceType keeps only the value copied by
        // setSourceType.
        return PersonalOrderUtil.fromWhichPage(getFunctionId());
    }

    public void setSourceType() {
        mSourceType = getSourceType();
    }

    public MyOrderState getOrderListState() {
        // Falls back to a new empty state when no interactor exists, so callers never get null.
        if (mOrderInteractor != null) {
            return mOrderInteractor.getOrderState();
        } else {
            return new MyOrderState();
        }
    }

    public PurchaseOrderState getPurchaseOrderListState() {
        if (mOrderInteractor != null) {
            return mOrderInteractor.getPurchaseOrderState();
        } else {
            return new PurchaseOrderState();
        }
    }

    public String getTestId() {
        return getOrderListState().getTestId();
    }

    /**
     * Created with the presenter and never reassigned in this class. The adapter, footer and
     * lifecycle calls below all go through it.
     */
    private OrderListLogicHandler mOrderListLogicHandler = new OrderListLogicHandler();

    public void setIsFirstShowUrgeOrder() {
        mOrderListLogicHandler.setIsFirstShowUrgeOrder(true);
    }

    public void initAdapterOrUpdate(RecyclerView recyclerView, CompactBaseActivity a, AdapterListener adapterListener, Fragment fragment) {
        if (mOrderListLogicHandler != null) {
            // Passes this presenter's own list object and the presenter itself. Later clears and
            // appends in showOrderList therefore act on the same object the handler was given.
            mOrderListLogicHandler.initAdapterOrUpdate(recyclerView, a, mOrderList, adapterListener, this, fragment);
        }
    }

    public void initPurchaseAdapterOrUpdate(RecyclerView recyclerView, CompactBaseActivity a, AdapterListener adapterListener) {
        if (mOrderListLogicHandler != null) {
            mOrderListLogicHandler.initPurchaseAdapterOrUpdate(recyclerView, a, mPurchaseOrderList, adapterListener, this);
        }
    }


    public void initAdapterOrAppend(RecyclerView recyclerView, CompactBaseActivity a, AdapterListener adapterListener) {
        if (mOrderListLogicHandler != null) {
            mOrderListLogicHandler.initAdapterOrAppend(recyclerView, a, mOrderList, adapterListener, this);
        }
    }

    public void initPurchaseAdapterOrAppend(RecyclerView recyclerView, CompactBaseActivity a, AdapterListener adapterListener) {
        if (mOrderListLogicHandler != null) {
            mOrderListLogicHandler.initPurchaseAdapterOrAppend(recyclerView, a, mPurchaseOrderList, adapterListener, this);
        }
    }

    public void setFooterState(String footerState) {
        if (mOrderListLogicHandler != null) {
            mOrderListLogicHandler.setFooterState(footerState);
        }
    }

    public void onResume() {
        if (mOrderListLogicHandler != null) {
            mOrderListLogicHandler.doOnResumeLogic();
        }
    }

    public void onDestroy() {
        if (mOrderListLogicHandler != null) {
            mOrderListLogicHandler.doOnDestroyLogic();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mOrderListLogicHandler != null) {
            // Returns the handler's result, or false when no handler exists.
            return mOrderListLogicHandler.doOnActivityResultLogic(requestCode, resultCode, data, this);
        }
        return false;
    }

    public void expoShowEmptyMta(Context context, int type, int mOrderState) {
        if (mOrderListMta != null) {
            // The key is the title, type and order state joined by underscores. Type 2 and state 5
            // give title_2_5.
            mOrderListMta.expoShowEmptyMta(context, getMtaTitle() + "_" + type + "_" + mOrderState, mSourceType);
        }
    }

    public void orderTypeTabPvMta(Context context) {
        if (mOrderListMta != null) {
            mOrderListMta.orderTypeTabPvMta(context, mSourceType, getMtaTitle());
        }
    }

    public void clearMta() {
        if (mOrderListMta != null) {
            mOrderListMta.clearExpoEvents();
        }
    }

    public void setOrderType(String mOrderType) {
        this.orderType = mOrderType;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * 采购订单取消订单弹窗
     * @param position item position
     */
    public void cancelPurchaseOrder(String position) {
        // Only opens the dialog. The cancel request goes out only through
        // confirmCancelPurchaeOrder.
        getUI().showCancelPurchaseOrderDialog(position);
    }

    /**
     * 确认取消采购订单
     * @param position item position
     */
    public void confirmCancelPurchaeOrder(String position) {
        // Sends the cancel request through the interactor, passing the position text unchanged.
        mOrderInteractor.cancelPurchaseOrder(position);
    }

}
