/*
 * Recommendation floor with fixed floor type 2 that holds a single SKU rather than a list,
 * together with a type string.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

public class AlwaysBuyRecommendHorizontalFloor extends BaseFloorView {

    public AlwaysBuySku alwaysBuySku;
    public String type;

    public AlwaysBuyRecommendHorizontalFloor(AlwaysBuySku alwaysBuySku, String type) {
        super(2);
        this.alwaysBuySku = alwaysBuySku;
        this.type = type;
    }
}
