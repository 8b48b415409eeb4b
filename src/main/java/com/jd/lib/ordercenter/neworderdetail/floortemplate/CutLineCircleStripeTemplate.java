/*
 * Separator floor with mId circle_stripe_separator and no data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 分割线楼层
 */
public class CutLineCircleStripeTemplate extends BaseOrderDetailTemplate {

    public CutLineCircleStripeTemplate() {
        super("circle_stripe_separator");
    }
}
