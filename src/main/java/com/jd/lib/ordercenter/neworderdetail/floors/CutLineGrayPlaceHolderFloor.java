/*
 * Places a fixed spacer floor on the order detail page, drawn only by its inflated layout; no
 * template field is read and no view is looked up.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineGrayPlaceHolderTemplate;

/**
 * 分割线楼层--灰色占位
 */
public class CutLineGrayPlaceHolderFloor extends AbstractOrderDetailFloor<CutLineGrayPlaceHolderTemplate> {
    public CutLineGrayPlaceHolderFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    /**
     * Left empty, so rebinding the floor with new data causes no visual change.
     */
    @Override
    public void showData(CutLineGrayPlaceHolderTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // Any styling change belongs in this layout resource.
        return inflate(R.layout.order_detail_divide_gray_place_holder_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
