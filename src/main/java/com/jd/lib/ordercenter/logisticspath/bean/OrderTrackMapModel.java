/*
 * Response fields for the track map: delivery state, courier, order flags and the point list.
 * Common result fields are inherited from NetworkResult.
 */
package com.jd.lib.ordercenter.logisticspath.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

import java.util.List;

/**
 * orderTrackMap 的应答
 */
public class OrderTrackMapModel extends NetworkResult {
    public int deliveryState;
    public String courierId;
    public boolean isLargeOrder;
    public int shipmentType;
    public boolean isCircle;
    public List<MapPointModel> mapPointList;
}
