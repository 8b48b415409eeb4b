/*
 * Collapse floor carrying flEcTip. Only the tip constructor creates data, so a template built with
 * the no-arg constructor fails checkFloorData.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.platformentity.CollapseFloorData;

/**
 * 收起楼层
 */
public class CollapseTemplate extends BaseOrderDetailTemplate {
    public CollapseFloorData data;

    public CollapseTemplate() {
        super("endFold");
    }

    public CollapseTemplate(String flEcTip) {
        this();
        data = new CollapseFloorData();
        data.flEcTip = flEcTip;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
