/*
 * Response of the track request: the raw floors array plus extra order info in Others.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.core.entity.NetworkResult;

import java.util.Map;

/**
 * orderTrackBusiness 的应答: 楼层列表与订单附加信息
 */
public class TrackFloorEntity extends NetworkResult {
    public JDJSONArray floors;
    public Others others;

    public static class Others {
        /**
         * The -1 defaults stay when nothing assigns these fields.
         */
        public int orderStatusId = -1;
        public int orderType = -1;
        public long venderId = -1;
        public RecommendationMap recommendationMap;
        public Map<String, Object> notificationMap;
    }
}
