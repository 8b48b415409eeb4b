package com.jd.lib.ordercenter.logisticstracklayer.floor;

import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;

/**
 * 物流浮层列表的一行: 0 服务信息 (FastArriverFloor), 1 物流消息 (DeliverInfo)
 */
public abstract class CommonDeliverFloor implements MultiItemEntity {
}
