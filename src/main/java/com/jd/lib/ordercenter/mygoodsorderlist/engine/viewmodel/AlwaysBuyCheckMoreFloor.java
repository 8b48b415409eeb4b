/*
 * Always-buy floor with fixed floor type 10, carrying the check-more text value as an int.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

public class AlwaysBuyCheckMoreFloor extends BaseFloorView {
    public int checkMoreTxt;

    public AlwaysBuyCheckMoreFloor(int checkMoreTxt) {
        super(10);
        this.checkMoreTxt = checkMoreTxt;
    }
}
