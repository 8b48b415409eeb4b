/*
 * Router callback for the order-detail jump. On error it logs the route URL joined to the error
 * code (code 3 gives the URL followed by "_3"), then opens the same order through the handler's
 * openNativeDetail. A successful route needs no further action.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;

final class RouterCallback implements CallBackListener {
    final OrderRedirectHandler handler;
    final String routeUrl;
    final Order order;

    RouterCallback(OrderRedirectHandler handler, String routeUrl, Order order) {
        this.handler = handler;
        this.routeUrl = routeUrl;
        this.order = order;
    }

    @Override
    public final void onError(int errCode) {
        StringBuilder append = new StringBuilder(routeUrl)
                .append("_")
                .append(String.valueOf(errCode));
        JDRouterMtaUtil.routerErrorMta(handler.activity, MyOrderListActivity.class.getSimpleName(), append.toString());
        handler.openNativeDetail(order);
    }

    @Override
    public final void onComplete() {

    }
}
