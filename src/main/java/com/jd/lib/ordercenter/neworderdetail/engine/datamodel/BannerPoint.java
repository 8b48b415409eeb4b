/*
 * Plain data holder for one banner; its fields default to null, 0 and false.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 横幅楼层的内容：图片、跳转与点击后是否刷新页面
 */
public class BannerPoint {
    public String imgUrl;
    public String jumpUrl;
    public int jumpType;
    public boolean refresh;
}
