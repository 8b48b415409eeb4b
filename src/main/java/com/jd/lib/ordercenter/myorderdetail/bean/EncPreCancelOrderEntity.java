/*
 * Plain holder; wareId is a boxed Long, so unlike a primitive it can be null.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

/**
 * 预取消商品中加密字段解密后的内容
 */
public class EncPreCancelOrderEntity {
    public String wname;
    public Long wareId;
}
