/*
 * Always-buy floor that passes fixed floor type 1 and carries no data.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

public class AlwaysBuyEmptyFloor extends BaseFloorView {

    public AlwaysBuyEmptyFloor() {
        super(1);
    }
}
