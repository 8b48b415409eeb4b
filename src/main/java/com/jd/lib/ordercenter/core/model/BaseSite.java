/*
 * Holds a site's id, type, name and address, each empty rather than null by default, plus its
 * coordinates.
 */
package com.jd.lib.ordercenter.core.model;

import com.tencent.mapsdk.raster.model.LatLng;

public class BaseSite {
    public String id = "";
    public String type = "";
    public String name = "";
    public String address = "";
    public double laty;
    public double lngx;

    public BaseSite() {
    }

    public BaseSite(double laty, double lngx) {
        this.laty = laty;
        this.lngx = lngx;
    }

    /**
     * Passes laty as the latitude and lngx as the longitude.
     */
    public LatLng toLatLng() {
        return new LatLng(laty, lngx);
    }
}
