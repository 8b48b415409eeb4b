/*
 * Shows only the inflated divider layout. showData ignores its template and the lifecycle hooks
 * are empty, so the floor's appearance comes entirely from the layout and never changes with order
 * data.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineBottomCircleTemplate;

/**
 * 分割线带底部半圆cutline(View)
 *
 */
public class CutLineBottomCircleFloor extends AbstractOrderDetailFloor<CutLineBottomCircleTemplate> {
    public CutLineBottomCircleFloor(Context context, OrderDetailFloorData floorData, String floorId, ViewGroup parentView) {
        super(context, floorData, floorId, parentView);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    /**
     * The template is ignored, whether null or not, because this floor has nothing to bind.
     */
    @Override
    public void showData(CutLineBottomCircleTemplate cutLineBottomCircleTemplate) {

    }

    protected void onDestroyView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        // The inflated layout is the floor's whole content and is returned as its root view.
        return inflate(R.layout.order_detail_divide_bottom_circle_floor, parentView);
    }
}
