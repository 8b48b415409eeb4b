/*
 * Plain public fields with no constructor of its own, so the base no-arg constructor runs and mId
 * is not set here.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 全球购标签楼层：图标、标题、副标题与曝光埋点
 */
public class ExtTagTemplate extends BaseOrderDetailTemplate {
    public String icon;
    public String title;
    public String subTitle;
    public String exposurePoint;
    public String exposureParam;
    public String url;
    public String clickPoint;
    public String param;
}
