/*
 * Serializable plain holder of a category id and a ware id.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 视频楼层请求用的商品：类目与商品 id
 */
public class VideoWareInfo implements java.io.Serializable {
    public String cid;
    public String wareId;
}
