/*
 * Router callback for the comment-and-share jump. Success does nothing; on error it logs the
 * failed URL with the error code, then opens the local evaluation page for the same order.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;

import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;

final class RouterFallbackCallback implements CallBackListener {

    final int requestCode;
    final String routerUrl;
    final String orderId;
    final Context context;

    RouterFallbackCallback(Context context, String routerUrl, String orderId) {
        this.context = context;
        this.routerUrl = routerUrl;
        this.orderId = orderId;
        // Fixed at 1 to match the request code that openCommentAndShare uses.
        this.requestCode = 1;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int code) {
        JDRouterMtaUtil.routerErrorMta(context, context.getClass().getSimpleName(), routerUrl + "_" + String.valueOf(code));
        OrderJumpHelper.openEvaluateForResult(context, orderId, requestCode);
    }
}
