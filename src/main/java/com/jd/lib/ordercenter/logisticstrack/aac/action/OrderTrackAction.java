/*
 * Concrete logistics-track request for one order, sent in the default request mode.
 */
package com.jd.lib.ordercenter.logisticstrack.aac.action;

import com.jd.lib.ordercenter.core.base.config.RequestConfig;
import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.logisticstrack.param.TrackParam;

/**
 * 订单物流信息Action
 */
public final class OrderTrackAction extends BaseTrackAction {

    @Override
    public final void cancel() {

    }

    @Override
    public final void execute(RequestParam requestParam) {
        TrackParam param = (TrackParam) requestParam;
        if (param == null) {
            return;
        }
        // A fresh callback bound to this param is set before each request, so the result reaches
        // the activity of the latest call.
        setCallback(new TrackResultCallback(this, param));
        request(param, RequestConfig.DEFAULT_MODE);
    }
}
