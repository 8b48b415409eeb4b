/*
 * Handles a click on the bottom link of a track page. It opens the target given by the model's
 * bottomUrl and bottomOpType, then records the click for the fragment's order.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;

final class OrderDetailClickListener implements View.OnClickListener {
    final TrackLayerFragment fragment;
    final DeliverLayerModel model;

    OrderDetailClickListener(TrackLayerFragment _f, DeliverLayerModel _model) {
        fragment = _f;
        model = _model;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens while the fragment has no LogisticsTrackLayerActivity. Otherwise the
        // host activity is finished right after the jump, with prepareFinish called first.
        if (fragment.activity != null) {
            OrderJumpHelper.jumpByUriAndType(fragment.activity, model.bottomUrl, model.bottomOpType);
            MtaTracker.trackClick(fragment.activity, "MyJD_Logistics_OrderDetail", fragment.orderId, "MyJD_Main");
            fragment.activity.prepareFinish();
            fragment.activity.finish();
        }
    }
}
