/*
 * Opens the pages reached from the order list: the always-buy page, the order search page and the
 * target of a first-level filter entry. When routing is switched on, the always-buy page goes
 * through the URL router, and OpenAlwaysBuyCallback falls back to a direct start on error;
 * otherwise the activity is started directly. Both ways use request code 2104. Filter targets are
 * chosen from the filter state's direct mode and type, and each one launches a native screen, a
 * web page or a URI.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.navigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.OrderFilterState;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.AlwaysBuyActivity;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.SearchOrderListActivity;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.jdreactFramework.JDReactAuraHelper;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.sdk.jdtoast.ToastUtils;

public final class OrderNavigator extends BaseNavigator {

    public void openAlwaysBuy(BaseActivity activity, String fromPage) {
        String url = "";
        // OpenAlwaysBuyCallback's fallback uses the same value, so the result comes back under one
        // code whichever way the page was opened.
        int requestCode = 2000 + 104;
        // When routing is off, the plain intent below is used and no router entry is logged.
        if (JDRouterUtil.isRouterJump()) {
            url = new JDRouterUrlBuilder().setModuleName("JDOrderModule").setMethodName("showOftenBuy")
                .putStringParam("fromPage", fromPage).build();
            JDRouter.build(activity, url)
                .callBackListener(new OpenAlwaysBuyCallback(this, url, activity, fromPage))
                .requestCode(requestCode)
                .open();
            // Logs the router entry right after open(). The method then returns so the direct
            // start below does not also run; the direct start now happens only through the
            // callback on error.
            JDRouterMtaUtil.routerEnterMta(activity, MyOrderListActivity.class.getSimpleName(), "JDOrderModule_showOftenBuy");
            return;
        }
        startAlwaysBuyActivity(activity, requestCode, fromPage);
    }

    /**
     * Package-private and static so OpenAlwaysBuyCallback can reuse it for its fallback. fromPage
     * travels as an intent extra.
     */
    static void startAlwaysBuyActivity(BaseActivity activity, int requestCode, String fromPage) {
        Intent intent = new Intent(activity, AlwaysBuyActivity.class);
        intent.putExtra("fromPage", fromPage);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开搜索订单页
     */
    public static void startSearchOrderActivity(BaseActivity activity, String testId) {
        Intent mIntent = new Intent(activity, SearchOrderListActivity.class);
        mIntent.putExtra("testId", testId);
        // The request code 2 is fixed, and the test id travels as the testId extra.
        activity.startActivityForResult(mIntent, 2);
    }

    /**
     * 跳转一级筛选
     */
    public static void openOrderFilterTarget(Context context, OrderFilterState state) {
        // Any exception, including a NullPointerException from a null state, is printed and
        // swallowed, so a bad filter entry opens nothing instead of crashing.
        try {
            String url = state.url;
            String type = state.type;
            int direct = state.direct;
            // direct 1 maps known types to native screens, and an unknown type or "lottery" opens
            // nothing. direct 0 opens url as a web page, or shows a no-order toast when url is
            // empty. direct 2 hands url to the URI jump. Any other value does nothing.
            if (direct == 1) {
                if ("cinema".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderType", "order");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    JDReactAuraHelper.getInstance().launchMovieHomeActivity(context, intent);
                } else if ("qqgame".equals(type)) {
                    DeepLinkCommonHelper.startActivityDirect(context, "qbgameorderlistAct", new Bundle());
                } else if ("lottery".equals(type)) {
                    // lottery orders have no target
                } else if ("fluxrecharge".equals(type)) {
                    DeepLinkCommonHelper.startActivityDirect(context, "phonechargeflowlistAct", new Bundle());
                } else if ("qujiyun".equals(type)) {
                    // Unlike the other direct-1 types, this one opens the state's url as a web
                    // page and logs a click with its own label.
                    OrderJumpHelper.openWebPage(context, url);
                    MtaStats.sendClickWithLabel(context, 7, "OrderFilter_ConcentratedTransportation", "");
                } else if ("recharge".equals(type)) {
                    DeepLinkCommonHelper.startActivityDirect(context, "phonechargeorderlistAct", new Bundle());
                }
            } else if (direct == 0) {
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showToastInCenter(context, NetworkUtils.getString(context, R.string.lib_order_center_no_order_text));
                } else {
                    OrderJumpHelper.openWebPage(context, url);
                    // The click is logged with the filter's functionId only when a page was
                    // actually opened.
                    MtaStats.sendClickWithLabel(context, 7, "MyJD_Nextpage", state.functionId);
                }
            } else if (direct == 2) {
                OrderJumpHelper.jumpByUri(context, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
