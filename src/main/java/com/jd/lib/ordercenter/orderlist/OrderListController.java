/*
 * Manages one order list adapter and its recommendation manager for a RecyclerView. Both are
 * created lazily on the first refreshList or setHeaderAndData call, so bindActivity must run
 * before that; otherwise creation silently does nothing. The host supplies the page index,
 * load-more state, tab status and reloads. Results from other screens arrive through
 * handleActivityResult, which removes or refetches single orders, or asks the host to reload.
 * Almost every public method is a no-op while the adapter is still null.
 */
package com.jd.lib.ordercenter.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.ContextTracker;
import com.jd.lib.ordercenter.core.helper.IntentExtraUtils;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.ui.entrance.BaseEntrance;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.AbstractOrderListAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.ShopOrderListAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.callback.OrderListCallback;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.recommend.forlist.RecommendProductManager;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.common.utils.CommonBase;

import java.util.List;

/**
 * 订单列表的adapter管理类
 */
public final class OrderListController {

    /**
     * Read once in the constructor, so changing the preference later does not switch adapter type
     * for an existing controller.
     */
    private boolean useNewUi;
    /**
     * Created once, with the source code for the tab status at that moment. resetSource changes
     * the source afterwards.
     */
    private RecommendProductManager recommendManager;
    private BaseActivity activity;
    private ContextTracker pageInfo;
    OrderListHost host;
    /**
     * Package-private because OrderLoadMoreListener reads host and OrderRecommendManager reads
     * adapter.
     */
    AbstractOrderListAdapter adapter;
    /**
     * Comes from recommendManager and is handed to the adapter, so both share the same
     * recommendation data.
     */
    private RecommendUtil recommendUtil;

    public OrderListController(OrderListHost host) {
        this.host = host;
        // Defaults to false, which selects OrderListAdapter, when the key has never been stored.
        this.useNewUi = CommonBase.getJdSharedPreferences().getBoolean("Ui_Switch", false);
    }

    /**
     * 初始化
     *
     * @param activity 页面上下文
     * @param pageInfo 页面埋点信息
     */
    public final void bindActivity(BaseActivity activity, ContextTracker pageInfo) {
        this.activity = activity;
        this.pageInfo = pageInfo;
    }

    public final void release() {
        if (adapter != null) {
            adapter.resetPressOrderExpo();
        }
    }

    /**
     * 刷新数据
     */
    public final void refreshList(RecyclerView recyclerView, List<Order> orders, OrderListCallback orderListCallback) {
        // The first call builds the adapter around orders. After that, only the first page with no
        // load-more in progress replaces the data. Every other case just calls
        // notifyDataSetChanged, and the orders argument goes unused.
        if (adapter == null) {
            createAdapter(recyclerView, orderListCallback, orders);
        } else {
            if (host != null && host.getPageIndex() == 1  && !host.isLoadingMore()) {
                adapter.setNewData(orders);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void createAdapter(RecyclerView recyclerView, OrderListCallback orderListCallback, List<Order> orders) {
        // Leaves adapter null if bindActivity was not called first or there is no host; the next
        // refresh will try again.
        if (activity == null || host == null) {
            return;
        }

        BaseActivity activity = this.activity;
        String orderStatus = host.getOrderStatus();
        // Example: a host status of "wait4Delivery" gives source code 29 for the new manager.
        if (recommendManager == null) {
            recommendManager = new OrderRecommendManager(this, activity, sourceCodeOf(orderStatus));
            recommendUtil = recommendManager.getRecommendUtil();
        }

        if (useNewUi) {
            adapter = new ShopOrderListAdapter(this.activity, orders, host.getPageType(), host.getOrderStatus(), host.getFromPage(), recommendUtil);
        } else {
            adapter = new OrderListAdapter(this.activity, orders, host.getPageType(), host.getOrderStatus(), host.getFromPage(), recommendUtil);
        }

        adapter.setOrderListCallback(orderListCallback);
        adapter.setOrderListener(pageInfo);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Load-more requests from the adapter go straight to host.loadMoreOrders via
        // OrderLoadMoreListener.
        adapter.setOnLoadMoreListener(new OrderLoadMoreListener(this));
        adapter.setEnableLoadMore(true);
    }

    public final void setLoadMoreState(String state) {
        if (adapter == null) {
            return;
        }
        // A null state throws NullPointerException in the string switch. Any unrecognised string
        // ends loading exactly as "reach_end_invisible" does.
        switch (state) {
            case "loading_failed":
                adapter.loadMoreFail();
                break;
            case "loading_success":
                adapter.loadMoreComplete();
                break;
            case "reach_end_invisible":
                adapter.loadMoreEnd(true);
                break;
            default:
                adapter.loadMoreEnd(true);
                break;
        }
    }

    /**
     * 移除订单
     */
    public final void removeOrder(String orderId) {
        if (adapter == null) {
            return;
        }
        // Despite the method name, this asks the adapter to refetch the order rather than dropping
        // it from the list.
        adapter.fetchOrderInfo(orderId);
    }

    /**
     * 记录待移除的订单
     */
    public final void replaceOrder(String orderId) {
        if (adapter == null) {
            return;
        }
        // A null or empty id keeps whatever pending id was stored before.
        if (!TextUtils.isEmpty(orderId)) {
            adapter.setLastOrderId(orderId);
        }
    }

    /**
     * 清空待处理订单
     */
    public final void clearPendingOrder() {
        if (adapter == null) {
            return;
        }
        // The pending id is cleared after fetching, so a second call does nothing.
        if (!TextUtils.isEmpty(adapter.getLastOrderId())) {
            adapter.fetchOrderInfo(adapter.getLastOrderId());
            adapter.setLastOrderId("");
        }
    }

    /**
     * Only reports scroll depth through the adapter; it does not redraw the list.
     */
    public final void refreshAdapter() {
        if (null != adapter) {
            adapter.reportScrollDepth();
        }
    }

    /**
     * 重置订单列表
     *
     */
    public final void reloadAll() {
        // Only cancels the adapter's countdowns and closes its dialogs; reloading data is left to
        // the host.
        if (adapter != null) {
            adapter.cancelCountDowns();
            adapter.dismissDialogs();
        }
    }

    /**
     * 更新订单
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, final Intent data, OrderListHost host) {
        // Stays true for every recognised request code whose conditions hold, even when the branch
        // ends up changing nothing.
        boolean handled = true;
        if (requestCode == 0
                && resultCode == Activity.RESULT_OK
                && isReady(host, data)) {

            // Acts only when "need_update" is present and true; otherwise the result counts as
            // handled with no change.
            if (data.hasExtra("need_update") && data.getExtras().getBoolean("need_update")) {
                String orderId = IntentExtraUtils.getStringExtra(data, "orderId", "");
                if (host == null) {
                    return true;
                }

                // Types 2, 3 and 4 remove the order only on the "wait4Payment", "wait4Delivery"
                // and "wait4Evaluate" tab respectively, and fetch it again on any other tab, as
                // this controller's removeOrder does. Types 1 and 5 reload the whole list. Unknown
                // types change nothing.
                switch (data.getIntExtra("modified_type", -1)) {
                    // Type 0 removes the order whatever tab is showing.
                    case 0:
                        adapter.removeOrder(orderId);
                        break;
                    case 2:
                        if (TextUtils.equals(host.getOrderStatus(), "wait4Payment")) {
                            adapter.removeOrder(orderId);
                        } else {
                            adapter.fetchOrderInfo(orderId);
                        }
                        break;
                    case 3:
                        if (TextUtils.equals(host.getOrderStatus(), "wait4Delivery")) {
                            adapter.removeOrder(orderId);
                        } else {
                            adapter.fetchOrderInfo(orderId);
                        }
                        break;
                    case 4:
                        if (TextUtils.equals(host.getOrderStatus(), "wait4Evaluate")) {
                            adapter.removeOrder(orderId);
                        } else {
                            adapter.fetchOrderInfo(orderId);
                        }
                        break;
                    // Type 6 refetches the order whatever tab is showing.
                    case 6:
                        adapter.fetchOrderInfo(orderId);
                        break;
                    case 1:
                        host.reloadOrders();
                        break;
                    case 5:
                        host.reloadOrders();
                        break;
                }
            }
        } else if (requestCode == 1
                && resultCode == Activity.RESULT_OK
                && isReady(host, data)) {
            // Request codes 1 and 11 share the same comment-result handling.
            handleCommentResult(data, host);

        } else if (requestCode == 11
                && resultCode == Activity.RESULT_OK
                && isReady(host, data)) {
            handleCommentResult(data, host);

        } else if (requestCode == 2
                && resultCode == Activity.RESULT_OK
                && host != null) {
            host.reloadOrders();
        } else if (requestCode == 200
                && resultCode == Activity.RESULT_OK
                && isReady(host, data)) {
            // Code 200 removes the order on the "wait4Delivery" tab and refetches it on any other
            // tab.
            String orderId = IntentExtraUtils.getStringExtra(data, "orderId", "");
            if (TextUtils.equals(host.getOrderStatus(), "wait4Delivery")) {
                if (adapter != null) {
                    adapter.removeOrder(orderId);
                }
            } else {
                adapter.fetchOrderInfo(orderId);
            }
        } else if (requestCode == 2104
                && resultCode == Activity.RESULT_OK
                && host != null) {
            // Code 2104 leaves the list untouched and lets the host decide what to do after
            // returning from detail.
            host.onReturnFromDetail();
        } else {
            // Any other request code, or any result other than RESULT_OK, returns false so the
            // caller can handle it.
            handled = false;
        }
        return handled;
    }

    /**
     * Callers check isReady first, so host, data and adapter are non-null here. Nothing happens
     * unless the completion extra is true, and then the order leaves the "wait4Evaluate" tab or is
     * refetched on others.
     */
    private void handleCommentResult(Intent data, OrderListHost host) {
        boolean showSuccess = data.getBooleanExtra("result_ok_comment_complement", false);
        String orderId = IntentExtraUtils.getStringExtra(data, "orderId", "");
        if (showSuccess) {
            if (TextUtils.equals(host.getOrderStatus(), "wait4Evaluate")) {
                adapter.removeOrder(orderId);
            } else {
                adapter.fetchOrderInfo(orderId);
            }
        }
    }

    /**
     * Requires the adapter as well as host and data, so results that arrive before the list is
     * built are not handled.
     */
    private boolean isReady(OrderListHost host, Intent data) {
        return host != null && data != null && adapter != null;
    }

    /**
     * 设置头部和数据进去
     */
    public final void setHeaderAndData(RecyclerView recyclerView, OrderListCallback orderListCallback, BaseEntrance importantNoteEntrance, List<Order> orders) {
        // May create the adapter here. If creation is skipped, the header step below is skipped
        // too.
        if (adapter == null) {
            createAdapter(recyclerView, orderListCallback, orders);
        }
        if (importantNoteEntrance != null && adapter != null) {
            adapter.addHeaderView(importantNoteEntrance.getView());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置尾部
     */
    public final void addFooter(View footerView) {
        // The zero-footer check keeps this method from adding a second footer; a new view passed
        // while one exists is ignored.
        if (footerView != null && adapter != null && adapter.getFooterLayoutCount() == 0) {
            adapter.addFooterView(footerView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 去掉尾部
     */
    public final void removeFooter() {
        if (adapter != null){
            adapter.removeAllFooterView();
            adapter.notifyDataSetChanged();
        }
    }

    public final boolean hasFooter() {
        return adapter != null && adapter.getFooterLayoutCount() > 0;
    }

    /**
     * 重置已买到的推荐信息
     */
    public final void resetSource(String orderStatus) {
        // Exposure for the current recommendations is reported before they are cleared, so it is
        // not lost by the reset.
        sendExposure();
        if (recommendManager != null && recommendUtil != null) {
            recommendUtil.clearRecommendData();
            recommendManager.reSet();
            // A null or empty status keeps the previous source code.
            if (!TextUtils.isEmpty(orderStatus)) {
                recommendManager.setSource(sourceCodeOf(orderStatus));
            }
        }
    }

    /**
     * Unknown statuses share 27 with "newUserAllOrderList"; for example "wait4Evaluate" also gives
     * 27. A null status throws NullPointerException in the string switch.
     */
    private static int sourceCodeOf(String orderStatus) {
        switch (orderStatus) {
            case "newUserAllOrderList":
                return 27;
            case "wait4Payment":
                return 28;
            case "wait4Delivery":
                return 29;
            case "userCompletedOrderList":
                return 30;
            case "canceledOrderList":
                return 31;
            default:
                return 27;
        }

    }

    /**
     * 执行loadRecommend
     */
    public final void loadRecommend() {
        // Does nothing until createAdapter has built the manager.
        if (recommendManager != null) {
            recommendManager.loadRecommendData();
        }
    }

    /**
     * 上报推荐曝光
     */
    public final void sendExposure() {
        if (recommendManager != null) {
            recommendManager.sendExposureMta();
        }
    }

}
