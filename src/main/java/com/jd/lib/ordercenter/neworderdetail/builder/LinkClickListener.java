/*
 * Logs an optional click point and then opens the stored URI through OrderJumpHelper;
 * setLinkWithTrack builds it only for a non-empty URI and a non-null context.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;

final class LinkClickListener implements View.OnClickListener {
    final FloorViewBinder binder;
    final String uri;
    final String srcClickPoint;
    final Context c;
    final String srcClickParam;

    LinkClickListener(FloorViewBinder binder, String srcClickPoint, Context c, String srcClickParam, String uri) {
        this.binder = binder;
        this.srcClickPoint = srcClickPoint;
        this.c = c;
        this.srcClickParam = srcClickParam;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(srcClickPoint)) {
            MtaTracker.trackClick(c, srcClickPoint, srcClickParam, "OrderCenter_Detail_New");
        }
        // The context is checked again at click time, so a listener built without a context only
        // logs.
        if (c != null) {
            OrderJumpHelper.jumpByUri(c, uri);
        }
    }
}
