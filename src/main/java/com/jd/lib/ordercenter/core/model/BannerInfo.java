/*
 * Holds a banner's image and redirect address, refresh flag and click and exposure tracking data.
 */
package com.jd.lib.ordercenter.core.model;

public class BannerInfo {
    public String imageUrl;
    public String redirectUrl;
    public boolean refresh;
    public String clickPoint;// 点击点位
    public String exPoint;// 曝光点位
    public String eventParam;
}
