/*
 * Base site model with an id, type, name, address and coordinates. String fields default to "".
 * toLatLng builds a map LatLng with laty as latitude and lngx as longitude.
 */
package com.jd.lib.ordercenter.logistics.model;

import com.tencent.mapsdk.raster.model.LatLng;

/**
 * 站点字段基类，可作为所有站点字段的基类
 */

public class BaseSite {


    public String id = "";   //id
    public String type = "";//type
    public String name = "";//名称
    public String address = "";//地址
    public double laty;//纬度
    public double lngx;//经度

    public BaseSite() {

    }

    public BaseSite(double laty, double lngx) {
        this.laty = laty;
        this.lngx = lngx;
    }

    public LatLng toLatLng() {
        return new LatLng(laty, lngx);
    }

}
