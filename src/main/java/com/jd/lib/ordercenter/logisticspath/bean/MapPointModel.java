/*
 * A map point as received in JSON, plus view-side fields that are filled later and are never
 * serialized or deserialized.
 */
package com.jd.lib.ordercenter.logisticspath.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 地图上的一个点: 1 仓库 2 车辆 3 起点(站点) 4/5/7 终点(客户/自提点) 6 包裹
 */
public class MapPointModel {
    public int mapPointType;
    public double laty;
    /**
     * laty is used as the latitude and lngx as the longitude.
     */
    public double lngx;
    public String name;
    /** 由 TrackMapHelper.createPointModel 填好 */
    @JSONField(serialize = false, deserialize = false)
    public transient LatLng mLatLng;
    @JSONField(serialize = false, deserialize = false)
    public transient int markerRes;

    /**
     * A new LatLng is built from the raw coordinates on every call.
     */
    public LatLng creatLatLng() {
        return new LatLng(laty, lngx);
    }
}
