/*
 * Holds the enterprise order process steps in the list order they arrive.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import java.util.List;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderStatusFlowEntity;

/**
 * 订单流程楼层数据
 */
public class OrderStatusFlowFloorData {
    public List<OrderStatusFlowEntity> tobOrderProcessInfoItemDTOList;
}
