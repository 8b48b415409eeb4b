/*
 * Maps one OrderInfo.FeeLabel to a freight-insurance row, using label as the shop name, value as
 * the cost and url as the jump link, then sets a bottom padding; fiLabel must be non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

public class SubFreightInsuranceFloor extends BaseFloorView {
    public String shopName;
    public String shopCost;
    public String jumpUrl;

    public SubFreightInsuranceFloor(int floorType, OrderInfo.FeeLabel fiLabel, int paddingBottom) {
        super(floorType);
        this.shopName = fiLabel.label;
        this.shopCost = fiLabel.value;
        this.jumpUrl = fiLabel.url;
        setPaddingBottom(paddingBottom);
    }
}
