/*
 * Adds a static divider floor drawn only by its inflated layout; the template is never read and
 * the floor holds no fields.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWareServiceBottomTemplate;

/**
 * 分割线楼层--服务信息底部分割线
 */
public class CutLineWareServiceBottomFloor extends AbstractOrderDetailFloor<CutLineWareServiceBottomTemplate> {
    public CutLineWareServiceBottomFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    /**
     * Empty, so neither a null nor a filled template alters the view.
     */
    @Override
    public void showData(CutLineWareServiceBottomTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // Restyling happens in this layout resource, which fixes the divider's full appearance.
        return inflate(R.layout.order_detail_divide_ware_service_bottom_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
