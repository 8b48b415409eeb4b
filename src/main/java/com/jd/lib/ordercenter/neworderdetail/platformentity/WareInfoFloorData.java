/*
 * Holds the plain item list for the goods floor.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.core.model.SimpleWareInfo;
import java.util.List;

/**
 * 商品清单楼层数据
 */
public class WareInfoFloorData {
    public List<SimpleWareInfo> wareInfos;
}
