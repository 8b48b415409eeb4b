/*
 * Request parameters holding the order id and a shared OrderTrackMapState reference.
 */
package com.jd.lib.ordercenter.logisticspath.bean;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.logisticspath.OrderTrackMapState;

/**
 * orderTrackMap 请求参数, 结果写入 state
 */
public class OrderTrackMapParam extends BaseParam {
    public String orderId;
    public OrderTrackMapState state;
}
