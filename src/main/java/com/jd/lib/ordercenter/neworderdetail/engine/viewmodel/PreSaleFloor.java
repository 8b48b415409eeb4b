/*
 * Wraps a list of PreSellBar entries as a floor whose type is fixed at 21; the list is kept by
 * reference.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.PreSellBar;

import java.util.ArrayList;

public class PreSaleFloor extends BaseFloorView {

    public ArrayList<PreSellBar> preSellBars;

    public PreSaleFloor(ArrayList<PreSellBar> preSellBars) {
        super(21);
        this.preSellBars = preSellBars;
    }
}
