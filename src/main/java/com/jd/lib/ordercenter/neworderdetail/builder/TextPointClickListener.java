/*
 * Handles a tap on a point's text view, bound by setPointTextWithHide only when the point has a
 * target URI. It logs the click when the metrics object carries a click point. Then it routes by
 * tuType: a web page for 0 and 3, a URI jump for 2 and 5, nothing more for any other value.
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

final class TextPointClickListener implements View.OnClickListener {
    final FloorViewBinder binder;
    final FloorMta mta;
    final Context context;
    final FloorPoint point;
    final String pageTag;

    TextPointClickListener(FloorViewBinder binder, FloorMta mta, Context context, FloorPoint point, String pageTag) {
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
        // Types 3 and 5 are the refreshing variants of 0 and 2. The refresh event is posted before
        // navigating, so the page reloads when it is shown again. Example: tuType 3 posts
        // refresh=true for pageTag, then opens tu as a web page.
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
