/*
 * Base template of the track floors; mData carries the floor's serialized data, which floors such
 * as the banner floor parse on bind.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 物流跟踪楼层模板: mId 为楼层 id, mData 为序列化后的楼层数据
 */
public class LogisticsTrackTemplate extends BaseTemplateEntity {
    public String mData;
}
