/*
 * Holds the list of PreSellBar stages for the "presaleStep" floor.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.PreSellBar;

import java.util.ArrayList;

/**
 * 预售进度楼层：定金、尾款各阶段
 */
public class PreSaleTemplate extends BaseOrderDetailTemplate {
    public ArrayList<PreSellBar> data;

    public PreSaleTemplate() {
        super("presaleStep");
    }

    public PreSaleTemplate(ArrayList<PreSellBar> preSellBars) {
        this();
        data = preSellBars;
    }

    /**
     * Unlike most floors, this one also fails on an empty list, so a floor with zero stages is
     * rejected.
     */
    @Override
    public boolean checkFloorData() {
        return data != null && !data.isEmpty();
    }
}
