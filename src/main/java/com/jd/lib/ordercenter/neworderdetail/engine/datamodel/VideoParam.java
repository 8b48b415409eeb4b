/*
 * Carries what a video floor needs: order identifiers, the order detail sku and a soft reference
 * to a default background bitmap, all through plain getters and setters.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * 视频楼层参数：订单、商品与视频默认背景
 */
public class VideoParam {

    private String orderId;
    private String orderStatusId;
    private String orderDetailSku;
    /**
     * Held softly, so the bitmap may be reclaimed under memory pressure, and get() can return null
     * even when this field is set.
     */
    private SoftReference<Bitmap> videoDefaultBg;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getOrderDetailSku() {
        return orderDetailSku;
    }

    public void setOrderDetailSku(String orderDetailSku) {
        this.orderDetailSku = orderDetailSku;
    }

    public SoftReference<Bitmap> getVideoDefaultBg() {
        return videoDefaultBg;
    }

    public void setVideoDefaultBg(SoftReference<Bitmap> videoDefaultBg) {
        this.videoDefaultBg = videoDefaultBg;
    }

    /**
     * Drops only the reference wrapper; nothing is called on the bitmap itself here.
     */
    public void setBitmapAsNull() {
        videoDefaultBg = null;
    }
}
