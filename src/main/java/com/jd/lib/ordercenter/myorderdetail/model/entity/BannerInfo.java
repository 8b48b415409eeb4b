/*
 * Banner data: an image URL, a refresh flag, a redirect link and tracking strings.
 */
package com.jd.lib.ordercenter.myorderdetail.model.entity;

public class BannerInfo {

    public String imageUrl;
    public boolean refresh;

    public String redirectUrl;
    public String clickPoint;
    public String exPoint;
    public String eventParam;

}
