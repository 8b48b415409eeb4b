/*
 * Network result that leaves the floors as a raw, unparsed JSON array next to the typed others
 * block.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.core.entity.NetworkResult;

/**
 * myOrderInfo 的结果：平台楼层与公共信息
 */
public class OrderDetailPlatformEntity extends NetworkResult {
    public JDJSONArray floors;
    public OrderDetailOtherEntity others;
}
