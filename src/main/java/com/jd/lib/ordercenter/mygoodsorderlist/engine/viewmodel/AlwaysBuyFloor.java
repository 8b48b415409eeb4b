/*
 * Always-buy floor holding a list of SKUs; the list constructor fixes the floor type at 7, while
 * the int constructor takes any type and leaves the list null.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

import java.util.List;

public class AlwaysBuyFloor extends BaseFloorView {
    public List<AlwaysBuySku> mAlwaysBuySku;


    public AlwaysBuyFloor(int floorType) {
        super(floorType);
    }

    public AlwaysBuyFloor(List<AlwaysBuySku> alwaysBuySku) {
        super(7);
        this.mAlwaysBuySku = alwaysBuySku;
    }
}
