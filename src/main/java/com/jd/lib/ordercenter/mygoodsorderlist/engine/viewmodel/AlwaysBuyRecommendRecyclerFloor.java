/*
 * Recommendation floor with fixed floor type 14, holding a list of SKUs and a type string; it
 * differs from the grid floor only in that number.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel;

import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

import java.util.List;

public class AlwaysBuyRecommendRecyclerFloor extends BaseFloorView {

    public List<AlwaysBuySku> mSkus;
    public String type;

    public AlwaysBuyRecommendRecyclerFloor(List<AlwaysBuySku> skus, String type) {
        super(14);
        this.mSkus = skus;
        this.type = type;
    }
}
