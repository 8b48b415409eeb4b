/*
 * Builds a static divider floor from a single layout and never touches its template, so every copy
 * looks alike and no view references are kept.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineWareServiceUseInfoTopTemplate;

/**
 * 分割线楼层--服务信息中的使用须知顶部分割线
 */
public class CutLineWareServiceUseInfoTopFloor extends AbstractOrderDetailFloor<CutLineWareServiceUseInfoTopTemplate> {
    public CutLineWareServiceUseInfoTopFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    /**
     * No-op: a null template causes no error, since nothing is dereferenced.
     */
    @Override
    public void showData(CutLineWareServiceUseInfoTopTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        // The divider's shape and color are defined only in this layout.
        return inflate(R.layout.order_detail_divide_ware_service_use_info_top_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

}
