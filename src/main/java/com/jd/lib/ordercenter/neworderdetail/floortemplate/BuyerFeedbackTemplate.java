/*
 * Remark floor whose data is built from the shop module's BMF_M entry, with bmf_p2 as the title
 * and remark as the remark. The module constructor always creates data, so checkFloorData passes
 * even when the module or BMF_M is null, which leaves title and remark null.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;
import com.jd.lib.ordercenter.neworderdetail.platformentity.BuyerMsgFloorData;

/**
 * 买家留言楼层
 */
public class BuyerFeedbackTemplate extends BaseOrderDetailTemplate {
    public BuyerMsgFloorData data;

    public BuyerFeedbackTemplate() {
        super("remarkFloor");
    }

    public BuyerFeedbackTemplate(ShopInfoMap.FloorMoudle floorMoudle) {
        this();
        data = new BuyerMsgFloorData();
        if (floorMoudle != null && floorMoudle.BMF_M != null) {
            data.title = floorMoudle.BMF_M.bmf_p2;
            data.remark = floorMoudle.BMF_M.remark;
        }
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
