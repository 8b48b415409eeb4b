/*
 * Fee floor whose constructor copies a title, a floor event and a fee label list into
 * FreightInsuranceFloorData. The list is stored as given, not copied. The no-arg constructor
 * leaves data null, so checkFloorData fails.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.platformentity.FreightInsuranceFloorData;

import java.util.List;

/**
 * 运费险楼层
 */
public class FreightInsuranceTemplate extends BaseOrderDetailTemplate {
    public FreightInsuranceFloorData data;

    public FreightInsuranceTemplate() {
        super("feeFloor");
    }

    public FreightInsuranceTemplate(String title, FloorMta flEvent, List<OrderInfo.FeeLabel> freightInsuranceList) {
        this();
        data = new FreightInsuranceFloorData();
        data.title = title;
        data.flEvent = flEvent;
        data.freightInsuranceList = freightInsuranceList;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
