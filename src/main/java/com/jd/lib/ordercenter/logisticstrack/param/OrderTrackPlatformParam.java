/*
 * Request parameter carrying the order id on top of the fields of BaseParam.
 */
package com.jd.lib.ordercenter.logisticstrack.param;

import com.jd.lib.ordercenter.core.network.BaseParam;

/**
 * 物流跟踪平台楼层请求参数 (action/AbstractOrderTrackPlatformAction)
 */
public class OrderTrackPlatformParam extends BaseParam {
    public String orderId;
}
