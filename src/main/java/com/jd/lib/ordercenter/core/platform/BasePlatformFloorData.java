/*
 * Passes both keys unchanged to BaseFloorData and adds nothing, so all behavior comes from that
 * base class.
 */
package com.jd.lib.ordercenter.core.platform;

import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

/**
 * 一个楼层页面的公共数据：floorKey 为页面数据的唯一 key，typeKey 为页面类型（对应注册楼层的管理器）
 */
public class BasePlatformFloorData extends BaseFloorData {

    public BasePlatformFloorData(String floorKey, String typeKey) {
        super(floorKey, typeKey);
    }
}
