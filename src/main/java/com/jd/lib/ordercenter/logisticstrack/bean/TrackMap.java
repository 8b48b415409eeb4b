/*
 * Map data for a track node: whether to show it, delivery state, shipment type, points, the three
 * parts of the arrival text, and an icon.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

import com.jd.lib.ordercenter.logisticspath.bean.MapPointModel;

import java.util.List;

/**
 * 轨迹节点上的地图: 点位、配送状态与包裹标记文案
 */
public class TrackMap {
    public boolean showMap;
    public int deliveryState;
    public int shipmentType;
    public List<MapPointModel> mapPointList;
    public String arrivedTimeDocPre;
    public String arrivedTimeDocMid;
    public String arrivedTimeDocAft;
    public String emotionIcon;
}
