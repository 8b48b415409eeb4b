/*
 * Row with no data whose type code is always 3, the footer placeholder.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

/**
 * 服务介绍图片列表的底部占位行
 */
public class FootPlaceOrderServicesEntity extends BaseOrderServicesEntity {

    @Override
    public int getServicesEntityType() {
        return 3;
    }
}
