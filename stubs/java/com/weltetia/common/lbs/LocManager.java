// Stand-in for the platform's location holder: longitude/latitude from the system properties
// "ordercenter.longitude"/"ordercenter.latitude" (default 0).
package com.weltetia.common.lbs;

public class LocManager {
    public static double longi = Double.parseDouble(System.getProperty("ordercenter.longitude", "0"));
    public static double lati = Double.parseDouble(System.getProperty("ordercenter.latitude", "0"));
}
