/*
 * Value posted to the track LiveData: the floor templates to show, and whether real track floors
 * were built as opposed to the empty placeholder.
 */
package com.jd.lib.ordercenter.logisticstrack.aac.result;

import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;

/***
 * 物流信息结果
 */
public final class TrackResult {
    /**
     * 物流信息楼层模板列表
     */
    public ArrayList<BaseTemplateEntity> templates;
    /**
     * 有无物流信息
     */
    public boolean hasFloors;

    public TrackResult(boolean hasFloors, ArrayList<BaseTemplateEntity> templates) {
        this.hasFloors = hasFloors;
        this.templates = templates;
    }
}
