/*
 * Holds the price string and should-pay title as given, under a floor type chosen by the caller.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

public class WarePriceFloor extends BaseFloorView {

    public String detailPrice;
    public String shouldPayTitle;

    public WarePriceFloor(int floorType, String detailPrice, String shouldPayTitle) {
        super(floorType);
        this.detailPrice = detailPrice;
        this.shouldPayTitle = shouldPayTitle;
    }

}
