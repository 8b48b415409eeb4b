/*
 * Inserts a fixed spacer floor into the order detail page, its look set solely by the inflated
 * layout; no template value is bound.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWhitePlaceHolderTemplate;

/**
 * 分割线楼层--白色占位
 */
public class CutLineWhitePlaceHolderFloor extends AbstractOrderDetailFloor<CutLineWhitePlaceHolderTemplate> {
    public CutLineWhitePlaceHolderFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    /**
     * Empty, so rebinding with new data leaves the spacer unchanged.
     */
    @Override
    public void showData(CutLineWhitePlaceHolderTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_divide_white_place_holder_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    /**
     * The floor has no views to cache, so this hook does nothing.
     */
    protected void initView() {

    }

}
