/*
 * Supplies a fixed divider floor whose appearance comes wholly from one layout resource; no data
 * binding, view caching or cleanup takes place.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWareServiceTopTemplate;

/**
 * 分割线楼层--服务信息顶部分割线
 */
public class CutLineWareServiceTopFloor extends AbstractOrderDetailFloor<CutLineWareServiceTopTemplate> {
    public CutLineWareServiceTopFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    /**
     * The template is ignored, so this floor renders the same for any data.
     */
    @Override
    public void showData(CutLineWareServiceTopTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // Change this resource id or its layout to change the divider.
        return inflate(R.layout.order_detail_divide_ware_service_top_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
