/*
 * Data-free always-buy floor constructed with the fixed floor type 4.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

public class AlwaysBuyFatLineFloor extends BaseFloorView {

    public AlwaysBuyFatLineFloor() {
        super(4);
    }
}
