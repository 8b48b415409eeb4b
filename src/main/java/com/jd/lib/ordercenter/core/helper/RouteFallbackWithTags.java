/*
 * On a routing error, reports the failure with the context's simple class name and a
 * routeKey_errorCode label. It then falls back to OrderJumpHelper.startOrderDetail with the three
 * stored arguments. Completion is ignored.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;

final class RouteFallbackWithTags implements CallBackListener {
    final String routeKey;
    final Context context;
    final String arg1;
    final String arg2;
    final String arg3;

    /**
     * Unlike the sibling fallbacks, routeKey comes before context here.
     */
    RouteFallbackWithTags(String routeKey, Context context, String arg1, String arg2, String arg3) {
        this.routeKey = routeKey;
        this.context = context;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onError(int arg0) {
        // The label is the same as in the other fallbacks: routeKey "list" with error 7 gives
        // "list_7". context must be non-null.
        StringBuilder sb = new StringBuilder(routeKey);
        sb.append(CoreUiConstants.PARAM_SEPARATOR);
        sb.append(String.valueOf(arg0));
        JDRouterMtaUtil.routerErrorMta(context, context.getClass().getSimpleName(), sb.toString());
        OrderJumpHelper.startOrderDetail(context, arg1, arg2, arg3);
    }

    @Override
    public final void onComplete() {

    }
}
