/*
 * Separator floor with mId red_shadow_end; createCutLine builds it for style 5 and also opens the
 * order's bottom shader.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

public class CutLineBottomTemplate extends BasePurchaseOrderDetailTemplate {

    public CutLineBottomTemplate() {
        super("red_shadow_end");
    }
}
