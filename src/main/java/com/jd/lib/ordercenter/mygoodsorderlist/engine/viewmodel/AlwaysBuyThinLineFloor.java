/*
 * Data-free always-buy floor whose floor type the caller chooses, unlike the fixed-type fat line
 * floor.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

public class AlwaysBuyThinLineFloor extends BaseFloorView {

    public AlwaysBuyThinLineFloor(int floorType) {
        super(floorType);
    }
}
