/*
 * Template of the order info floor, wrapping an OrderInfoMap. The getters read straight through to
 * the map, so the map passed in must not be null.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

import com.jd.lib.ordercenter.core.model.ItemEntity;
import com.jd.lib.ordercenter.logisticstrack.bean.OrderInfoMap;

import java.util.List;

/**
 * 订单信息楼层: 信息行、催单与联系客服
 */
public class LogisticsTrackNodeOrderInfoTemplate extends LogisticsTrackTemplate {
    private final OrderInfoMap orderInfoMap;

    public LogisticsTrackNodeOrderInfoTemplate(OrderInfoMap orderInfoMap) {
        this.orderInfoMap = orderInfoMap;
        mId = "logistics_track_node_orderinfo";
    }

    public OrderInfoMap getOrderInfoMap() {
        return orderInfoMap;
    }

    public List<ItemEntity> getExtagList() {
        return orderInfoMap.extTagList;
    }

    public int getOrderType() {
        return orderInfoMap.orderType;
    }

    public int getUrgeBtnType() {
        return orderInfoMap.urgeBtnType;
    }

    public String getVenderId() {
        return orderInfoMap.venderId;
    }

    /** 埋点参数: 订单号_订单状态 */
    public String getEventParam() {
        // Joins order id and status with an underscore; order "123" with status 16 gives "123_16",
        // and a null order id shows as "null".
        return orderInfoMap.orderId + "_" + orderInfoMap.orderStatusId;
    }
}
