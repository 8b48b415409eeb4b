/*
 * Receives the router's outcome when OrderNavigator opens the always-buy page by URL. Success
 * needs no work. On error it logs the URL together with the error code, then falls back to
 * starting AlwaysBuyActivity directly with the same request code and fromPage.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.navigator;

import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;

final class OpenAlwaysBuyCallback implements CallBackListener {
    final String requestUrl;
    final BaseActivity activity;
    final int requestCode;
    final String fromPage;
    final OrderNavigator navigator;

    OpenAlwaysBuyCallback(OrderNavigator navigator, String requestUrl, BaseActivity activity, String fromPage) {
        this.navigator = navigator;
        this.requestUrl = requestUrl;
        this.activity = activity;
        // This is 2104, the same value openAlwaysBuy passes to the router, so the fallback
        // activity's result comes back under the same request code.
        this.requestCode = 2000 + 104;
        this.fromPage = fromPage;
    }

    @Override // com.weltetia.common.unification.router.CallBackListener
    public void onComplete() {

    }

    @Override // com.weltetia.common.unification.router.CallBackListener
    public void onError(int errorCode) {
        StringBuilder stringBuffer = new StringBuilder();
        // The label is the URL, an underscore and the error code; for example, errorCode 404 gives
        // "<url>_404".
        stringBuffer.append(this.requestUrl).append("_").append(String.valueOf(errorCode));
        JDRouterMtaUtil.routerErrorMta(this.activity, MyOrderListActivity.class.getSimpleName(), stringBuffer.toString());
        OrderNavigator.startAlwaysBuyActivity(this.activity, this.requestCode, this.fromPage);
    }
}
