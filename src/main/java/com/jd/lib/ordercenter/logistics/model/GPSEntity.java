/*
 * Courier GPS point holding a latitude, a longitude and a time string. toLatLngList converts a
 * list of points to map LatLngs in the same order.
 */
package com.jd.lib.ordercenter.logistics.model;

import com.tencent.mapsdk.raster.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送员GPS位置模型信息定义
 */

public class GPSEntity {

    public double lat;
    public double lng;
    public String gpsTime;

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
     * An empty list gives an empty result; a null list throws on iteration.
     */
    public static ArrayList<LatLng> toLatLngList(List<GPSEntity> gpsList) {
        ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
        for (GPSEntity gpsentity : gpsList) {
            latLngs.add(gpsentity.toLatLng());
        }
        return latLngs;
    }

}
