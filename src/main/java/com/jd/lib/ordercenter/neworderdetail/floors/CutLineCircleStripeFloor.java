/*
 * Builds a divider floor whose pattern comes from its layout resource; the floor keeps no view
 * references and draws nothing at runtime.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineCircleStripeTemplate;

/**
 * 分割线楼层--圆点条纹间隔
 */
public class CutLineCircleStripeFloor extends AbstractOrderDetailFloor<CutLineCircleStripeTemplate> {
    public CutLineCircleStripeFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    @Override
    public void showData(CutLineCircleStripeTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // Swapping this resource id is the only way this class changes what is shown, since
        // showData and the lifecycle hooks are empty.
        return inflate(R.layout.order_detail_divide_circle_stripe_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
