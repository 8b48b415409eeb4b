/*
 * On a routing error, reports the failure with the context's simple class name and a
 * routeKey_errorCode label. It then falls back to OrderJumpHelper.openEvaluateEditForResult with
 * the three stored arguments. A code fixed at 11 by the constructor is passed last. Completion is
 * ignored.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;

final class RouteFallbackWithCode implements CallBackListener {
    final Context context;
    final String routeKey;
    final String arg1;
    final String arg2;
    final String arg3;
    final int code;

    RouteFallbackWithCode(Context context, String routeKey, String arg1, String arg2, String arg3) {
        this.context = context;
        this.routeKey = routeKey;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.code = 11;
    }

    @Override
    public final void onError(int arg0) {
        // context must be non-null because its class name is read first; routeKey "eval" with
        // error 6 gives the label "eval_6".
        JDRouterMtaUtil.routerErrorMta(context, context.getClass().getSimpleName(), routeKey + CoreUiConstants.PARAM_SEPARATOR + String.valueOf(arg0));
        OrderJumpHelper.openEvaluateEditForResult(context, arg1, arg2, arg3, code);
    }

    @Override
    public final void onComplete() {

    }
}
