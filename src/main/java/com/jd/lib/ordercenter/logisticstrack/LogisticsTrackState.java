/*
 * Holds the page state for the logistics track screen. It keeps the order id, the source page and
 * the floor entity from the response, and it creates the floor list and the template map on first
 * use.
 */
package com.jd.lib.ordercenter.logisticstrack;

import com.jd.lib.ordercenter.logisticstrack.bean.TrackFloorEntity;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackTemplate;
import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LogisticsTrackState extends BaseState {
    public String orderId; // 订单号
    public String fromPage; // 来源页
    public TrackFloorEntity floorEntity;

    private ArrayList<BaseTemplateEntity> floorList;
    private Map<String, LogisticsTrackTemplate> templateMap;

    @Override
    public void clearState(int i) {
    }


    /**
     * Returns -1 when either the floor entity or its others part is null.
     */
    public int getOrderStatusId() {
        if (floorEntity != null && floorEntity.others != null) {
            return floorEntity.others.orderStatusId;
        }
        return -1;
    }

    /**
     * Created on the first call and kept after that, so every caller gets and changes the same
     * map; it starts with capacity 5.
     */
    public Map<String, LogisticsTrackTemplate> getTemplateMap() {
        if (templateMap == null) {
            templateMap = new HashMap<>(5);
        }
        return templateMap;
    }

    /**
     * Never returns null. The list is created on the first call and the same instance is returned
     * after that.
     */
    public ArrayList<BaseTemplateEntity> getFloorList() {
        if (floorList == null) {
            floorList = new ArrayList<>();
        }
        return floorList;
    }
}
