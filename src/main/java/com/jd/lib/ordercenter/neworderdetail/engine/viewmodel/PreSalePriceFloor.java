/*
 * Floor of fixed type 3018 whose image, text, price and color fields start null and are assigned
 * by callers.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

public class PreSalePriceFloor extends BaseFloorView {

    public String imgUrl;
    public String payText;
    public String priceText;
    public String lineColor;
    public String payTextColor;

    public PreSalePriceFloor() {
        super(3018);
    }
}
