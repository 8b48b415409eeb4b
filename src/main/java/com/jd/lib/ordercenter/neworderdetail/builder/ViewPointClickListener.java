/*
 * Handles a tap on the parent row of a point's text, bound by setPointTextOrBlank only when the
 * point has a target URI. It logs the click when a click point is present. Then it routes by
 * tuType in the same way as the text-view listener: web for 0 and 3, URI jump for 2 and 5, nothing
 * else otherwise.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;

final class ViewPointClickListener implements View.OnClickListener {
    final FloorViewBinder binder;
    final FloorMta mta;
    final Context context;
    final FloorPoint point;
    final String pageTag;

    ViewPointClickListener(FloorViewBinder binder, FloorMta mta, Context context, FloorPoint point, String pageTag) {
        this.binder = binder;
        this.mta = mta;
        this.context = context;
        this.point = point;
        this.pageTag = pageTag;
    }

    @Override
    public void onClick(View v) {
        if (mta != null) {
            if (!TextUtils.isEmpty(mta.clickPoint)) {
                MtaTracker.trackClick(context, mta.clickPoint, mta.clickParam, "OrderCenter_Detail_New");
            }
        }
        // Types 3 and 5 post a page refresh before navigating. For example, tuType 5 posts
        // refresh=true for pageTag and then jumps to tu; tuType 1 or 4 only logs.
        if (point.tuType == 0 || 3 == point.tuType) {
            if (3 == point.tuType) {
                FloorViewBinder.postRefreshEvent(true, pageTag);
            }
            DeepLinkMHelper.startWebActivity(context, point.tu);

        } else if (2 == point.tuType || 5 == point.tuType) {
            if (5 == point.tuType) {
                FloorViewBinder.postRefreshEvent(true, pageTag);
            }
            OrderJumpHelper.jumpByUri(context, point.tu);
        }
    }
}
