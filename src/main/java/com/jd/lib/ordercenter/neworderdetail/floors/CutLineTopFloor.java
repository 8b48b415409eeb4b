/*
 * Inflates one fixed divider layout as an order detail floor and binds nothing to it; its three
 * lifecycle hooks are empty, as it has no state to manage.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineTopTemplate;

/**
 * 分割线楼层--顶
 */
public class CutLineTopFloor extends AbstractOrderDetailFloor<CutLineTopTemplate> {
    public CutLineTopFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    /**
     * A null template is fine, since no field is read.
     */
    @Override
    public void showData(CutLineTopTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // Visual changes belong in this layout.
        return inflate(R.layout.order_detail_round_corner_card_split_line_top_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
