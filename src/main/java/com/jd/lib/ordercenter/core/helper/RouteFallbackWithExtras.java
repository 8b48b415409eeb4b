/*
 * On a routing error, reports the failure with the context's simple class name and a
 * routeKey_errorCode label. It then falls back to OrderJumpHelper.doCashierPay with the five
 * stored arguments. Completion is ignored.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;

final class RouteFallbackWithExtras implements CallBackListener {
    final Context context;
    final String routeKey;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;
    final String arg5;

    RouteFallbackWithExtras(Context context,
                            String routeKey,
                            String arg1, String arg2, String arg3, String arg4, String arg5) {
        this.context = context;
        this.routeKey = routeKey;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final void onError(int arg0) {
        // context must be non-null because its class name is read first; routeKey "cashier" with
        // error 8 gives the label "cashier_8".
        JDRouterMtaUtil.routerErrorMta(context, context.getClass().getSimpleName(), routeKey + CoreUiConstants.PARAM_SEPARATOR + String.valueOf(arg0));
        // Arguments pass through in constructor order, arg1 to arg5.
        OrderJumpHelper.doCashierPay(context, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public final void onComplete() {

    }
}
