/*
 * Separator floor with mId list_separator_line, which createCutLine builds for style 4.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

public class CutLineCardTemplate extends BasePurchaseOrderDetailTemplate {

    public CutLineCardTemplate() {
        super("list_separator_line");
    }
}
