/*
 * Renders a decorative divider floor straight from its layout; the template is accepted to fit the
 * floor type, but none of its values reach the view.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineMiddleCircleTemplate;

/**
 * 分割线楼层--中部圆形
 */
public class CutLineMiddleCircleFloor extends AbstractOrderDetailFloor<CutLineMiddleCircleTemplate> {
    public CutLineMiddleCircleFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    @Override
    public void showData(CutLineMiddleCircleTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // Every visual detail is defined in this resource; the class adds no runtime drawing.
        return inflate(R.layout.order_detail_divide_middle_circle_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
