/*
 * Subclasses return the fixed codes 1, 2 and 3 to tell the row kinds apart.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

/**
 * 服务介绍页的一行：1 视频，2 图片，3 底部占位
 */
public abstract class BaseOrderServicesEntity {

    public abstract int getServicesEntityType();
}
