/*
 * On a routing error, reports the failure with the context's simple class name and a
 * routeKey_errorCode label. It then falls back to OrderJumpHelper.startInstallTrace with arg1 and
 * arg2. Completion is ignored.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;

final class RouteFallbackFive implements CallBackListener {
    final Context context;
    final String routeKey;
    final String arg1;
    final String arg2;

    RouteFallbackFive(Context context, String routeKey, String arg1, String arg2) {
        this.context = context;
        this.routeKey = routeKey;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onError(int arg0) {
        // context must be non-null because its class name is read first; routeKey "pay" with error
        // 2 gives the label "pay_2".
        JDRouterMtaUtil.routerErrorMta(context, context.getClass().getSimpleName(), routeKey + CoreUiConstants.PARAM_SEPARATOR + String.valueOf(arg0));
        OrderJumpHelper.startInstallTrace(context, arg1, arg2);
    }

    @Override
    public final void onComplete() {

    }
}
