/*
 * Divider floor that only inflates its fat line layout. Every hook is empty, so the base class
 * alone makes it visible and draws the card shader around it.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.CutLineFatTemplate;

public class CutLineFatFloor extends AbstractPurchaseOrderFloor<CutLineFatTemplate> {

    public CutLineFatFloor(Context context, PurchaseOrderDetailFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_fat_line_floor, parent);
    }

    @Override
    protected void initView() {
    }

    /**
     * There is nothing to bind because the layout is static; the empty body still lets the base
     * class show the floor and draw its shader.
     */
    @Override
    public void showData(CutLineFatTemplate cutLineFatTemplate) {
    }

    @Override
    protected void onCreatedView() {
    }

    @Override
    protected void onDestroyView() {
    }
}
