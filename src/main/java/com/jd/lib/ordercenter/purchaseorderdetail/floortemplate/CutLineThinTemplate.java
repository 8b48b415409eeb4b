/*
 * Separator floor with mId line, which createCutLine builds for style 3.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

public class CutLineThinTemplate extends BasePurchaseOrderDetailTemplate {

    public CutLineThinTemplate() {
        super("line");
    }
}
