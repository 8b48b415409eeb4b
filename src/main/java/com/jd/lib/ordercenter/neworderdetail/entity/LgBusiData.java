/*
 * Plain bundle of the business part of the order detail response: floor texts, order info, wares,
 * and per-vendor floor modules keyed by vendor id string. No field has a default, so any of them
 * may be null.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;

import java.util.List;
import java.util.Map;

/**
 * orderDetailInfo 的业务数据：楼层文案、订单信息、商品与店铺
 */
public class LgBusiData {
    public FloorListInfo flList;
    public OrderInfo orderInfo;
    public List<WareInfo> wareInfoList;
    public Map<String, ShopInfoMap.FloorMoudle> shopInfoMap;
}
