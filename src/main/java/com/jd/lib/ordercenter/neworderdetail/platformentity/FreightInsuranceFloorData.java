/*
 * Holds the freight insurance floor's title and tracking event, plus one fee label per sub-order.
 * All values are filled in by callers.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

import java.util.List;

/**
 * 运费险楼层数据：标题、埋点与各子单费用
 */
public class FreightInsuranceFloorData {
    public String title;
    public FloorMta flEvent;
    public List<OrderInfo.FeeLabel> freightInsuranceList;
}
