/*
 * Template of one track node. It holds the message, whether a map follows it, its index, the list
 * size, and the courier info. mParam starts null; it is filled with the line weights on first bind
 * and reused afterwards.
 */
package com.jd.lib.ordercenter.logisticstrack.floortemplate;

import com.jd.lib.ordercenter.core.bean.DiliverManInfoBean;
import com.jd.lib.ordercenter.logisticstrack.bean.LogisticsTrackNodeParam;
import com.jd.lib.ordercenter.logisticstrack.bean.OrderMessage;

/**
 * 一个物流轨迹节点
 */
public class LogisticsTrackNodeStateTemplate extends LogisticsTrackTemplate {
    private final OrderMessage orderMessage;
    private final boolean showMap;
    private final int position;
    private final int size;
    private final DiliverManInfoBean deliveryMan;
    /** 首次绑定时算出的竖线权重 */
    public LogisticsTrackNodeParam mParam;

    public LogisticsTrackNodeStateTemplate(OrderMessage orderMessage, boolean showMap, int position, int size,
                                           DiliverManInfoBean deliveryMan) {
        this.orderMessage = orderMessage;
        this.showMap = showMap;
        this.position = position;
        this.size = size;
        this.deliveryMan = deliveryMan;
        mId = "logistics_track_node_state";
    }

    /**
     * True when a message exists with either a message text or a state text; a message with both
     * null fails, as does a null message.
     */
    public boolean checkOrderMessageOk() {
        return orderMessage != null && (orderMessage.message != null || orderMessage.trackNodeState != null);
    }

    public OrderMessage getOrderMessage() {
        return orderMessage;
    }

    public boolean showMap() {
        return showMap;
    }

    public int getPosition() {
        return position;
    }

    public int getSize() {
        return size;
    }

    public DiliverManInfoBean getDeliveryMan() {
        return deliveryMan;
    }
}
