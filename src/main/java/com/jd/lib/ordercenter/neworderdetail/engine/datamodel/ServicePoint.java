/*
 * Plain service item; FloorListInfo.getServiceList drops entries whose jumpUrl or title is null or
 * empty.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 服务点：图标、标题与跳转、埋点
 */
public class ServicePoint {
    public String imgUrl;
    public String title;
    public String subTitle;
    public String jumpUrl;
    public int opType;
    public String clickPoint;
    public String clickParam;
}
