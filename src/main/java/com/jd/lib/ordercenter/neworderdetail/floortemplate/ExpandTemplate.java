/*
 * Expand floor holding a tip and a FoldFloorContract. checkFloorData needs only data. checkTipIsOk
 * also needs a contract and defers to the contract's own check, so callers that want the stricter
 * rule must call it themselves.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FoldFloorContract;
import com.jd.lib.ordercenter.neworderdetail.platformentity.ExpandFloorData;

/**
 * 展开楼层
 */
public class ExpandTemplate extends BaseOrderDetailTemplate {
    public ExpandFloorData data;

    public ExpandTemplate() {
        super("startFold");
    }

    public ExpandTemplate(String flScTip, FoldFloorContract contract) {
        this();
        data = new ExpandFloorData();
        data.flScTip = flScTip;
        data.contract = contract;
    }

    /**
     * 折叠楼层里的订单信息可展示时才显示展开楼层
     */
    public boolean checkTipIsOk() {
        return data != null && data.contract != null && data.contract.checkTipIsOk();
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
