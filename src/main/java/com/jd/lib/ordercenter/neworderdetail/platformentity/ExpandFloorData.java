/*
 * Pairs the expand tip text with the contract describing the folded order information.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FoldFloorContract;

/**
 * 展开楼层数据：展开文案与折叠的订单信息
 */
public class ExpandFloorData {
    public String flScTip;
    public FoldFloorContract contract;
}
