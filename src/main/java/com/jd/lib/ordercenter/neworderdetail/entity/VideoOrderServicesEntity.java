/*
 * Row of type 1 that holds a WareServiceVideo as its data, which may be null.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.core.model.WareServiceVideo;

/**
 * 服务介绍视频行
 */
public class VideoOrderServicesEntity extends BaseOrderServicesEntity {
    public WareServiceVideo data;

    @Override
    public int getServicesEntityType() {
        return 1;
    }
}
