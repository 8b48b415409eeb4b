/*
 * Handles a tap on a floor image that has a target. It logs the click when the metrics object
 * carries a click point. Then it routes by the point's imgToType: a web page, a URI jump, or the
 * event given at bind time.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;

final class ImagePointClickListener implements View.OnClickListener {
    final FloorViewBinder binder;
    final FloorMta mta;
    final Context context;
    final FloorPoint point;
    final OrderDetailEvent event;

    ImagePointClickListener(FloorViewBinder binder, FloorMta mta, Context context, FloorPoint point, OrderDetailEvent event) {
        this.binder = binder;
        this.mta = mta;
        this.context = context;
        this.point = point;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        if (mta != null) {
            if (!TextUtils.isEmpty(mta.clickPoint)) {
                MtaTracker.trackClick(context, mta.clickPoint, mta.clickParam, "OrderCenter_Detail_New");
            }
        }
        // Only 0 and 2 navigate. Every other imgToType value, including ones not known here, falls
        // through to posting the stored event.
        if (point.imgToType == 0) {
            DeepLinkMHelper.startWebActivity(context, point.imgTo);

        } else if (2 == point.imgToType) {
            OrderJumpHelper.jumpByUri(context, point.imgTo);

        } else {
            OrderEventBus.getInstance().post(event);
        }
    }
}
