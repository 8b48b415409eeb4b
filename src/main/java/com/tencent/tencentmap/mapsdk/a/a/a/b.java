/*
 * Converts between latitude/longitude and Mercator meters with the spherical formulas, scaling by
 * the half-circumference a.a so that longitude 180 maps to x = a.a.
 */
package com.tencent.tencentmap.mapsdk.a.a.a;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 墨卡托、经纬度转换
 *
 */
public final class b {
    /**
     * 从墨卡托转经纬度
     * @param point 墨卡托点
     * @return 经纬度
     */
    public static LatLng a(a point) {
        double ltLng = point.b / a.a * 180.0;
        double latLng = 180.0 / Math.PI * (2.0 * Math.atan(Math.exp(point.c / a.a
                * 180.0 * Math.PI / 180.0)) - Math.PI / 2.0);
        // LatLng takes latitude first, so ltLng, which holds the longitude, goes second.
        return new LatLng(latLng, ltLng);
    }

    /**
     * 从经纬度转墨卡托
     * @param latLng 经纬度
     * @return 墨卡托点
     */
    public static a a(LatLng latLng) {
        double x = latLng.getLongitude() * a.a / 180.0;
        // At latitude 0, n is π/4, tan is 1 and log is 0, so y = 0. Toward ±90 the tangent tends
        // to 0 or infinity and y grows without bound.
        double n = (90.0 + latLng.getLatitude()) * Math.PI / 360.0;
        double y = Math.log(Math.tan(n)) / (Math.PI / 180.0);
        y = y * a.a / 180.0;
        return new a(x, y);
    }

}
