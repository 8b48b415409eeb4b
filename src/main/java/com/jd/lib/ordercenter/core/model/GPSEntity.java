/*
 * Holds one GPS fix as latitude, longitude and report time, and converts fixes into Tencent map
 * LatLng points, one at a time or as a list in the same order.
 */
package com.jd.lib.ordercenter.core.model;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GPSEntity {
    public double lat;// 纬度
    public double lng;// 经度
    public String gpsTime;//上报gps时间

    public GPSEntity() {
    }

    public GPSEntity(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public LatLng toLatLng() {
        return new LatLng(lat, lng);
    }

    /**
     * Empty input gives an empty list; a null list throws from the for-each loop.
     */
    public static ArrayList<LatLng> toLatLngList(List<GPSEntity> gpsEntityList) {
        ArrayList<LatLng> latLngList = new ArrayList<>();
        for (GPSEntity gps : gpsEntityList) {
            latLngList.add(gps.toLatLng());
        }
        return latLngList;
    }
}
