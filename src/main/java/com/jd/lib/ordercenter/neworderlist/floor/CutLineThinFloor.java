/*
 * Draws a thin separator from a fixed inflated layout. It is typed on the base template, so any
 * order list template can bind it, and binding only makes the root view visible.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.BaseOrderListTemplate;

/**
 * 细分割线
 */
public class CutLineThinFloor extends AbstractOrderListFloor<BaseOrderListTemplate> {

    public CutLineThinFloor(Context context, OrderListFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
    }

    /**
     * Empty because the layout has no bound fields.
     */
    @Override
    public void showData(BaseOrderListTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_normal_line_floor, parent);
    }
}
