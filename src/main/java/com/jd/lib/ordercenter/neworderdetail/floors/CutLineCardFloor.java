/*
 * Supplies a static divider floor for the order detail page; only the inflated layout draws it,
 * and the template is never read.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineCardTemplate;

/**
 * 分割线楼层--区分card
 */
public class CutLineCardFloor extends AbstractOrderDetailFloor<CutLineCardTemplate> {
    public CutLineCardFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    /**
     * There is no binding step: the view needs no data, so a null template is as harmless as a
     * real one.
     */
    @Override
    public void showData(CutLineCardTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_card_split_line_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
