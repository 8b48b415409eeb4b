/*
 * Separator floor with mId gray_with_line_both_sides, which createCutLine builds for style 2.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

public class CutLineFatTemplate extends BasePurchaseOrderDetailTemplate {

    public CutLineFatTemplate() {
        super("gray_with_line_both_sides");
    }
}
