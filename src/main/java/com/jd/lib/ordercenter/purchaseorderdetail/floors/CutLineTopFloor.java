/*
 * Top split-line floor for rounded cards: it inflates a fixed layout and clears the root
 * background each time data is rendered.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.CutLineTopTemplate;

public class CutLineTopFloor extends AbstractPurchaseOrderFloor<CutLineTopTemplate> {

    public CutLineTopFloor(Context context, PurchaseOrderDetailFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void showData(CutLineTopTemplate cutLineTopTemplate) {
        // Returns quietly when no root view has been created.
        if(mRootView == null) return;
        // 0x00000000 is ARGB with alpha zero, which is fully transparent, so whatever lies behind
        // the line shows through.
        mRootView.setBackgroundColor(0x00000000);
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_round_corner_card_split_line_top_floor, parent);
    }
}
