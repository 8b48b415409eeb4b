/*
 * Inflates a fixed pattern divider for the order detail page; the floor binds no data, so each
 * instance renders identically whatever its template holds.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineStripeCircleTemplate;

/**
 * 分割线楼层--条纹圆点间隔
 */
public class CutLineStripeCircleFloor extends AbstractOrderDetailFloor<CutLineStripeCircleTemplate> {
    public CutLineStripeCircleFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    /**
     * No fields are read, so a null template needs no guard here.
     */
    @Override
    public void showData(CutLineStripeCircleTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // Restyle the divider in this layout, not in code.
        return inflate(R.layout.order_detail_divide_stripe_circle_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
