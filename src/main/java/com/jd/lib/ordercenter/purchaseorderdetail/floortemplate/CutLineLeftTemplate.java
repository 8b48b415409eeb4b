/*
 * Separator floor with mId white_line_L, which createCutLine builds for style 1.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

public class CutLineLeftTemplate extends BasePurchaseOrderDetailTemplate {

    public CutLineLeftTemplate() {
        super("white_line_L");
    }
}
