/*
 * Shows a single stock-status line: showData unwraps the template's data, and doBusiness sets an
 * icon drawable, the tip text and a text style on the same text view through chained helper calls.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.InStockTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.InStockFloorData;

/**
 * @description: 有货楼层，根据返回数据显示
 */
public class InStockFloor extends AbstractOrderDetailFloor<InStockTemplate> {

    public InStockFloor(Context context, OrderDetailFloorData floorData, String pageName, ViewGroup parentView) {
        super(context, floorData, pageName, parentView);
    }

    @Override
    public void showData(InStockTemplate data) {
        // A null template or data leaves the view unchanged.
        if (data != null && data.data != null) {
            doBusiness(data.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.in_stock_floor, parentView);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreatedView() {
    }

    @Override
    protected void onDestroyView() {

    }

    public void doBusiness(InStockFloorData data) {
        if (mBindHelper == null || data == null) {
            return;
        }
        // Icon, text and style all target the one in_stock_text view, each call returning the
        // helper for the next.
        mBindHelper.setDrawables(mRootView, R.id.in_stock_text, data.icon, "")
                .setText(mRootView, R.id.in_stock_text, data.checkStockTip)
                .setTextStyle(mRootView, R.id.in_stock_text, (byte) 1);
    }
}
