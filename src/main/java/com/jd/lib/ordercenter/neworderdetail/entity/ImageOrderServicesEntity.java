/*
 * Row of type 2 whose data string holds the image address and may be null.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

/**
 * 服务介绍图片行，data 为图片地址
 */
public class ImageOrderServicesEntity extends BaseOrderServicesEntity {
    public String data;

    @Override
    public int getServicesEntityType() {
        return 2;
    }
}
