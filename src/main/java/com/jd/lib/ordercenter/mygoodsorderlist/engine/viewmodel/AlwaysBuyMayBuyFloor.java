/*
 * May-buy floor holding a list of always-buy SKUs; the list constructor fixes the floor type at 8,
 * while the int constructor takes any type and leaves the list null.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

import java.util.List;

public class AlwaysBuyMayBuyFloor extends BaseFloorView {
    public List<AlwaysBuySku> mAlwaysBuySkus;


    public AlwaysBuyMayBuyFloor(int floorType) {
        super(floorType);
    }

    public AlwaysBuyMayBuyFloor(List<AlwaysBuySku> alwaysBuySkus) {
        super(8);
        this.mAlwaysBuySkus = alwaysBuySkus;
    }
}
