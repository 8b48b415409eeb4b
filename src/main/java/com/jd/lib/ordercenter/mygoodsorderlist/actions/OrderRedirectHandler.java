/*
 * Opens an order's detail when a list row is tapped, choosing the route from the type of the
 * order's newRedirectProtocol. It first notifies the OrderActionListener. It then opens a web page
 * for "M" or a URI for "openApp". For "Native" it opens either the virtual-order detail screen or
 * the regular detail screen. The regular screen goes through the router when
 * JDRouterUtil.isRouterJump() is true, and RouterCallback falls back to openNativeDetail if that
 * route fails; otherwise openNativeDetail starts it directly. The testId and function held here
 * travel with both paths.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import android.os.Bundle;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.InvoiceLayoutClickListener;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderActionListener;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import org.json.JSONObject;

public abstract class OrderRedirectHandler {
    private OrderActionListener listener;//处理视图响应事件接口回调
    BaseActivity activity;//上下文
    private String testId;
    private String function;

    public OrderRedirectHandler(BaseActivity activity, OrderActionListener callback, String testId) {
        this.activity = activity;
        this.listener = callback;
        this.testId = testId;
    }

    public final void setFunction(String function) {
        this.function = function;
    }

    public final String getTestId() {
        return testId;
    }


    public abstract void bindItemWithPosition(OrderListBaseViewHolder holder, Order order, int position);

    /**
     * onOrderDetailClick fires for every non-null order, even when newRedirectProtocol is null and
     * nothing is opened.
     */
    public final void openOrderDetail(Order order, int orderPosition) {
        if (order == null) return;

        listener.onOrderDetailClick(order, orderPosition);

        if (order.newRedirectProtocol != null) {
            String type = order.newRedirectProtocol.type;
            // Types are compared case-sensitively; any type other than "M", "Native" and "openApp"
            // opens nothing.
            if ("M".equals(type)) {
                // 打开 H5 页面
                OrderJumpHelper.openWebPage(activity, order.newRedirectProtocol.url);
            } else if ("Native".equals(type)) {
                // 跳转订单详情
                if (order.isVirtualOrder) {
                    // A virtual order opens only if it has virtualOrderInfo, a non-empty id and an
                    // orderType above zero; with orderType 0 nothing opens.
                    if (order.virtualOrderInfo != null) {
                        String orderId = order.getOrderId();
                        int orderType = order.orderType;
                        String param = order.newRedirectProtocol.param;
                        if (!TextUtils.isEmpty(orderId) && orderType > 0) {
                            JSONObjectProxy json = null;
                            // An empty param leaves json null, and null is passed on. A malformed
                            // param throws, and the catch swallows it, so the detail screen and
                            // setLastOrderId are both skipped silently.
                            try {
                                if (!TextUtils.isEmpty(param))
                                    json = new JSONObjectProxy(new JSONObject(param));

                                if (activity != null) {
                                    InvoiceLayoutClickListener.openVirtualOrderDetail(activity, orderId, orderType, json);
                                    listener.setLastOrderId(orderId);
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                } else {
                    if (JDRouterUtil.isRouterJump()) {
                        JDRouterUrlBuilder routerUrlBuilder = new JDRouterUrlBuilder();
                        // The router URL carries the same keys that openNativeDetail puts in its
                        // bundle, so both routes open the detail with identical arguments.
                        routerUrlBuilder.setModuleName("JDOrderModule")
                                .setMethodName("showDetail")
                                .putStringParam("orderId", order.getOrderId())
                                .putStringParam("testId", testId)
                                .putStringParam("function", function)
                                .putBooleanParam("isNew", true);
                        String data = routerUrlBuilder.build();
                        JDRouter.build(activity, data)
                                .callBackListener(new RouterCallback(this, data, order))
                                .requestCode(0).open();
                        JDRouterMtaUtil.routerEnterMta(activity, MyOrderListActivity.class.getSimpleName(), "JDOrderModule_showDetail");
                    } else {
                        openNativeDetail(order);
                    }
                }
            } else if ("openApp".equals(type)) {
                OrderJumpHelper.jumpByUri(activity, order.newRedirectProtocol.url); //调用openApp打开url
            }

            // For virtual orders this runs for every protocol type, even when nothing was opened,
            // and after the Native path has already set the same id.
            if (order.isVirtualOrder)
                listener.setLastOrderId(order.getOrderId());
        }
    }

    /**
     * Package-private so that RouterCallback can fall back to it. A null order is ignored.
     */
    void openNativeDetail(Order order) {
        if (order == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("orderId", order.getOrderId());
        bundle.putBoolean("isNew", true);
        bundle.putString("testId", testId);
        bundle.putString("function", function);
        DeepLinkOrderCenterHelper.startOrderDetailForResult(activity, bundle, 0);
    }
}
