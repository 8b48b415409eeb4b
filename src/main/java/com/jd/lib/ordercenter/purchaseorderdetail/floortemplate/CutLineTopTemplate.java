/*
 * Separator floor with mId top_circle_separator; createCutLine builds it for style 6 and also
 * opens the order's top shader.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

public class CutLineTopTemplate extends BasePurchaseOrderDetailTemplate {

    public CutLineTopTemplate() {
        super("top_circle_separator");
    }
}
