/*
 * Holds the shop header together with its item list and contact ways, so a single floor can show
 * both. venderId is primitive and defaults to 0.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.core.model.SimpleWareInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;
import java.util.List;

/**
 * 店铺及商品清单楼层数据
 */
public class ShopWareInfosFloorData {
    public long venderId;
    public String shopName;
    public String shopIcon;
    public List<SimpleWareInfo> wareInfoDTOList;
    public List<RelationWayData> contactInfoList;
}
