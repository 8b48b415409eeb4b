/*
 * Track request parameter: the order id on top of BaseParam.
 */
package com.jd.lib.ordercenter.logisticstrack.param;

import com.jd.lib.ordercenter.core.entity.BaseParam;

/**
 * orderTrackBusiness 请求参数
 */
public class TrackParam extends BaseParam {
    public String orderId;
}
