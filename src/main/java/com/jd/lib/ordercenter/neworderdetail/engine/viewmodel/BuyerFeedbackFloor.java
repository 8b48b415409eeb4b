/*
 * Post-purchase feedback floor holding an icon, a title and a message, given directly or taken
 * from a shop floor module.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;

/**
 * 购买后反馈
 */
public class BuyerFeedbackFloor extends BaseFloorView {

    public String buyerIcon;
    public String buyerTitle;
    public String buyerFeedbackMsg;

    public BuyerFeedbackFloor(int type, String buyerIcon, String buyerTitle, String buyerFeedbackMsg) {
        super(type);
        this.buyerIcon = buyerIcon;
        this.buyerTitle = buyerTitle;
        this.buyerFeedbackMsg = buyerFeedbackMsg;
    }

    /**
     * Reads bmf_p1, bmf_p2 and remark from the module's BMF_M part, so floorMoudle and its BMF_M
     * must both be non-null.
     */
    public BuyerFeedbackFloor(int type, ShopInfoMap.FloorMoudle floorMoudle) {
        super(type);
        this.buyerIcon = floorMoudle.BMF_M.bmf_p1;
        this.buyerTitle = floorMoudle.BMF_M.bmf_p2;
        this.buyerFeedbackMsg = floorMoudle.BMF_M.remark;
    }
}
