/*
 * Renders a fixed divider floor for the order detail page: it inflates one layout and binds
 * nothing from its template, so every instance looks the same.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineBottomTemplate;

/**
 * 分割线楼层--最末
 */
public class CutLineBottomFloor extends AbstractOrderDetailFloor<CutLineBottomTemplate> {
    public CutLineBottomFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    @Override
    public void showData(CutLineBottomTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // The divider's whole look lives in this layout resource, so restyling it means editing
        // that layout, not this class.
        return inflate(R.layout.order_detail_round_corner_card_split_line_over_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
