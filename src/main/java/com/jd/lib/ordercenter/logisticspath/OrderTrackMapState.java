/*
 * Mutable holder for the path map. It keeps the response model, the delivery flags also found on
 * that model, and the courier, start, end and path coordinates used for drawing.
 */
package com.jd.lib.ordercenter.logisticspath;

import com.jd.lib.ordercenter.logisticspath.bean.OrderTrackMapModel;
import com.tencent.mapsdk.raster.model.LatLng;

import java.util.ArrayList;

/**
 * 物流路径地图的状态
 */
public class OrderTrackMapState {
    public OrderTrackMapModel mapModel;
    public int deliveryState;
    public String courierId;
    public boolean isLargeOrder;
    public int shipmentType;
    public boolean isCircle;
    public LatLng courierLatLng;
    public LatLng startLatLng;
    public LatLng endLatLng;
    public ArrayList<LatLng> pathPoints;
}
