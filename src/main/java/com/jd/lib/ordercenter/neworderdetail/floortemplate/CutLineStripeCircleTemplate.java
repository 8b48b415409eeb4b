package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineStripeCircleTemplate extends BaseOrderDetailTemplate {

    /**
     * Separator floor with mId stripe_circle_separator and no data.
     */
    public CutLineStripeCircleTemplate() {
        super("stripe_circle_separator");
    }
}
