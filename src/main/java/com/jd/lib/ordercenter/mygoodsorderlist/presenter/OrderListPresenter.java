/*
 * Drives the order list screen. The constructor maps the launch intent's functionId to an order
 * type and a tab index and creates the OrderListInteractor. Attaching the UI registers the
 * presenter on OrderEventBus and detaching unregisters it. Load calls go to the interactor, and
 * the KeyTimestamp handler updates the view from the interactor's OrderListState, but only for
 * events whose timestamp matches that state's, which setOrderId sets. The remaining methods read
 * that state or send tracking through MtaStats, labelled with the current order type's name.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.mta.MtaReporter;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.FilterOrder;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.events.KeyTimestamp;
import com.jd.lib.ordercenter.mygoodsorderlist.interactor.OrderListInteractor;
import com.jd.lib.ordercenter.mygoodsorderlist.purchasetop.PurchaseTopPicTracker;
import com.jd.lib.ordercenter.mygoodsorderlist.view.contract.MyOrderListNullView;
import com.jd.lib.ordercenter.mygoodsorderlist.view.contract.MyOrderListView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;
import com.weltetia.corelib.utils.Log;

import java.util.List;

/**
 * 订单列表 presenter
 */
public final class OrderListPresenter extends BasePresenter<MyOrderListView> {
    /**
     * Default order type; the constructor's functionId mapping and setOrderType can replace it.
     */
    private String orderType = "newUserAllOrderList";
    /**
     * Stays 0 until refreshBadgeCount sets it to MtaStats.getTabIndex(orderType); it is sent as
     * the numeric value of the message-center, filter and search tracking calls.
     */
    private int badgeCount = 0;
    /**
     * The constructor sets 1 for order query, unknown or absent functionId, 2 for awaiting
     * delivery and 3 for awaiting payment; it stays 0 for awaiting evaluation, cancelled, or a
     * null intent.
     */
    private int tabIndex = 0;
    /**
     * Every tracking method checks this for null before sending anything.
     */
    private PurchaseTopPicTracker statistics;

    private OrderListInteractor model;

    @Override
    protected final IBaseUI createNullObject() {
        return new MyOrderListNullView();
    }

    @Override
    public final void detachUI(IBaseUI baseUI) {
        // Routed through the synchronized helper so concurrent detaches run one at a time.
        detachUIInternal((MyOrderListView) baseUI);
    }

    @Override
    protected final void onAttach(IBaseUI baseUI) {
        // The check stops a second registration when the same presenter is attached again.
        if (!OrderEventBus.getInstance().isRegistered(this)){
            OrderEventBus.getInstance().register(this);
        }
    }

    @Override
    protected final void onDetach(IBaseUI baseUI) {
        OrderEventBus.getInstance().unregister(this);
    }

    public OrderListPresenter(Intent intent, BaseActivity activity) {
        // With a null intent both orderType and tabIndex keep their field defaults.
        if (intent != null) {
            if (intent.hasExtra("functionId")) {
                String functionId = NetworkUtils.getStringExtra(intent, "functionId", "");
                if (Log.D) {
                    Log.d("ListFragmentPresenter", "functionId: " + functionId);
                }
                // Example: functionId "daifukuan" sets orderType to wait4Payment and tabIndex to
                // 3.
                if ("dingdanchaxun".equals(functionId)) {
                    orderType = "newUserAllOrderList";
                    tabIndex = 1;
                } else if ("daifukuan".equals(functionId)) {
                    orderType = "wait4Payment";
                    tabIndex = 3;
                } else if ("daishouhuo".equals(functionId)) {
                    orderType = "wait4Delivery";
                    tabIndex = 2;
                } else if ("daipingjia".equals(functionId)) {
                    orderType = "wait4Evaluate";
                } else if ("yiquxiao".equals(functionId)) {
                    orderType = "canceledOrderList";
                } else {
                    orderType = "newUserAllOrderList";
                    tabIndex = 1;
                }
            } else {
                // An intent without a functionId keeps the default type but selects tab 1.
                tabIndex = 1;
            }
        }
        statistics = new PurchaseTopPicTracker();
        model = new OrderListInteractor(activity);
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        return super.handleIntent(intent);
    }

    @Override
    public final void suspend() {
        super.suspend();
    }

    /**
     * Synchronized on the presenter so parallel detach calls do not interleave inside the base
     * detach.
     */
    private synchronized void detachUIInternal(MyOrderListView baseUI) {
        super.detachUI(baseUI);
    }

    @Override
    public final void onEventMainThread(BaseEvent event) {
    }

    public final void onEventMainThread(KeyTimestamp keyTimestamp) {
        // Only events stamped with the current state's timestamp continue; for example, after
        // setOrderId(42) an event stamped 41 is ignored.
        if (getOrderData().getTimestamp() != keyTimestamp.getTimestamp()) {
            return;
        }
        switch (keyTimestamp.getKey()) {
            case "Show_Message_Center":
                getUI().setMessageCenterVisible(true);
                break;
            case "Not_Show_Message_Center":
                getUI().setMessageCenterVisible(false);
                break;
            case "Show_SerachBtn":
                getUI().setSearchButtonVisible(true);
                break;
            case "Not_Show_SerachBtn":
                getUI().setSearchButtonVisible(false);
                break;
            case "Show_Order_Error":
                getUI().showOrderError();
                // Of all the cases, only the error case hides the progress indicator.
                getUI().hideProgress();
                break;
            case "show_order_list_tab_null":
                // When the tabs come back empty, this reloads with the all-orders type whatever
                // orderType is.
                model.loadOrderList("newUserAllOrderList");
                break;
            case "Show_Order_Filter":
                getUI().showOrderFilter(getOrderData().getFilterOrders());
                break;
            // Both keys lead to the same tab refresh from the state.
            case "show_order_list_tab":
            case "Show_Order_List":
                getUI().showOrderTabs(getOrderData().orderTabs);
                break;
            case "check_filter_bubble":
                // Nothing happens until the state reports it has loaded.
                if (getOrderData().loaded) {
                    // The bubble shows the tab key once per new filterKey: the version is saved
                    // immediately, so the next check with the same key shows an empty bubble.
                    if (OrderHelper.isVersionChanged("order_filter_bubble_key", getOrderData().filterKey)) {
                        getUI().showFilterBubble(getOrderData().tabKey);
                        if (Log.D)
                            Log.d("filter", "update bubble version.");
                        OrderHelper.saveVersion("order_filter_bubble_key", getOrderData().filterKey);
                    } else {
                        getUI().showFilterBubble("");
                    }
                }
                break;
            case "hand_ui_switch_event":
                getUI().handleUiSwitch();
                break;

        }
    }

    @Override
    public final void onEvent(BaseEvent event) {
    }

    @Override
    protected final void onSuspend() {
    }

    public final void setOrderType(String type) {
        // A null or empty type is ignored and the previous type is kept.
        if (!TextUtils.isEmpty(type)) {
            this.orderType = type;
        }
    }

    public final String getOrderType() {
        return orderType;
    }

    public final void setOrderId(long id) {
        // The id becomes the state's timestamp, the value the KeyTimestamp handler compares events
        // against.
        getOrderData().setTimestamp(id);
    }

    /**
     * 获取Mta埋点需要的页面名称数据
     *
     * @return 返回当前订单类型对应的页面名称
     */
    public final String getOrderTypeName() {
        return MtaReporter.getOrderTypeName(orderType);
    }

    /**
     * 刷新筛选弹窗数据
     */
    public final void refreshFilterList() {
        List<FilterOrder> filterOrders = getOrderData().getFilterOrders();
        // Cached filters are shown directly; only a null or empty list asks the interactor to load
        // them.
        if (filterOrders != null && filterOrders.size() != 0) {
            getUI().showOrderFilter(filterOrders);
        } else {
            if (model != null) {
                model.loadFilterList();
            }
        }
    }

    /**
     * 触发页面tab埋点
     *
     * @param context 页面上下文
     */
    public final void trackTabExposure(Context context) {
        if (statistics != null) {
            String tabName = getOrderTypeName();
            MtaStats.getTabIndex(orderType);
            MtaStats.sendExposureWithLabel(context, 0, "OrderList_OrderTypeTabPV", tabName);
            MtaStats.sendClickWithLabel(context, 0, "OrderList_OrderTypeTab", tabName);
            // The exposure key is cleared after both tab events are sent.
            statistics.setExposureKey("");
        }
    }

    /**
     * 获取当前tab下标
     * @return 当前页面下标
     */
    public final int getTabCount(){
        // Returns the tracking tab index for the current order type, the same value
        // refreshBadgeCount stores.
        return MtaStats.getTabIndex(orderType);
    }


    /**
     * 刷新badgeCount
     */
    public final void refreshBadgeCount() {
        // The badge count is the tab index of the current order type, not a count of unread items.
        badgeCount = MtaStats.getTabIndex(orderType);
    }

    public final void reloadOrders() {
        if (model != null) {
            model.loadBubble();
        }
    }

    public final OrderListState getOrderData() {
        // The constructor always assigns model, so the fallback below, a new empty state that is
        // not kept, is reached only if model is null.
        if (model != null) {
            return model.getState();
        }
        return new OrderListState();
    }

    public final void loadOrderList() {
        if (model != null) {
            // Starts loading with the current order type, so setOrderType must be called before
            // this to change what is loaded.
            model.loadConfigMsg(orderType);
        }
    }

    public final void cancelRequest() {
        if (model != null) {
            // Delegates to the interactor's loadUiSwitch; no request is cancelled here.
            model.loadUiSwitch();
        }
    }

    public final String getOrderTitle() {
        // The title is taken from the state's search key.
        return getOrderData().getSearchKey();
    }

    public final String getFilterKey() {
        return getOrderData().filterKey;
    }

    public final int getTabIndex() {
        return tabIndex;
    }

    /**
     * 触发筛选项点击埋点
     */
    public final void trackFilterClick(Context context, String functionId) {
        // A null or unlisted functionId sends nothing; each listed id sends one click event with
        // the numeric value 7 and its own event label.
        if (statistics != null && functionId != null) {
            switch (functionId) {
                case "plane":
                    MtaStats.sendClick(context, 7, "OrderFilter_Air");
                    break;
                case "hotel":
                    MtaStats.sendClick(context, 7, "OrderFilter_Hotel");
                    break;
                case "groupbuy":
                    MtaStats.sendClick(context, 7, "OrderFilter_Coupon");
                    break;
                case "YiChe":
                    MtaStats.sendClick(context, 7, "OrderFilter_Auto");
                    break;
                case "tuNiuDuJia":
                    MtaStats.sendClick(context, 7, "OrderFilter_Travel");
                    break;
                case "jingDongDaoJia":
                    MtaStats.sendClick(context, 7, "OrderFilter_JDFamily");
                    break;
                case "recharge":
                    MtaStats.sendClick(context, 7, "OrderFilter_Charge");
                    break;
                case "fluxrecharge":
                    MtaStats.sendClick(context, 7, "OrderFilter_DataCharge");
                    break;
                case "YiYuanQiangBao":
                    MtaStats.sendClick(context, 7, "OrderFilter_TreasurebyOne");
                    break;
                case "jiayouka":
                    MtaStats.sendClick(context, 7, "OrderFilter_FuelCard");
                    break;
                case "lottery":
                    MtaStats.sendClick(context, 7, "OrderFilter_Lottery");
                    break;
                case "qqgame":
                    MtaStats.sendClick(context, 7, "OrderFilter_QQCharge");
                    break;
                case "completed":
                    MtaStats.sendClick(context, 7, "OrderFilter_OrderFinish");
                    break;
                case "MyAppointment":
                    MtaStats.sendClick(context, 7, "OrderFilter_MyReserved");
                    break;
                case "tuNiuMenPiao":
                    MtaStats.sendClick(context, 7, "OrderFilter_Ticket");
                    break;
                case "trainTicket":
                    MtaStats.sendClick(context, 7, "OrderFilter_TrainTicket");
                    break;
                case "LOC":
                    MtaStats.sendClick(context, 7, "OrderFilter_LOC");
                    break;
                case "oldToNew":
                    MtaStats.sendClick(context, 7, "OrderFilter_TradeIn");
                    break;
                case "allOrder":
                    MtaStats.sendClick(context, 7, "OrderFilter_AllOrders");
                    break;
                case "zhongchou":
                   MtaStats.sendClick(context,7,"OrderFilter_Crowdfunding");
                    break;
                case "chufangyao":
                    MtaStats.sendClick(context, 7, "OrderFilter_MedicalService");
                    break;
                case "cinema":
                    MtaStats.sendClick(context, 7, "OrderFilter_Movie");
                    break;
                case "cancle":
                    MtaStats.sendClick(context, 7, "OrderFilter_CancelOrderIn");
                    break;
            }
        }
    }

    /**
     * 触发消息中心点击埋点
     *
     * @param context 页面上下文
     */
    public final void trackMessageCenterClick(Context context) {
        if (statistics != null) {
            String tabName = getOrderTypeName();
            // Uses badgeCount as the value, which is 0 unless refreshBadgeCount ran earlier.
            MtaStats.sendCommonData(context, badgeCount, "OrderList_MessageCenter", "", tabName);
        }
    }

    /**
     * 触发订单筛选点击埋点
     *
     * @param context 页面上下文
     */
    public final void trackOrderFilterClick(Context context) {
        if (statistics != null) {
            String tabName = getOrderTypeName();
            MtaStats.sendCommonData(context, badgeCount, "OrderList_OrderFilter", "", tabName);
        }
    }

    /**
     * 触发商品搜索点击埋点
     *
     * @param context 页面上下文
     */
    public final void trackOrderSearchClick(Context context) {
        if (statistics != null) {
            String tabName = getOrderTypeName();
            MtaStats.sendCommonData(context, badgeCount, "OrderList_OrderSearch", "", tabName);
        }
    }

    /**
     * 刷新统计数据
     */
    public final void flushStatistics() {
        if (statistics != null) {
            // Passes the accumulated tracker data on through the tracker's flush method.
            statistics.flush();
        }
    }

}
