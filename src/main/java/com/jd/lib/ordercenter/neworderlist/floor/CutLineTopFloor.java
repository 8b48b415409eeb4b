/*
 * Draws the separator at the top of an order item card from a fixed inflated layout. Its template
 * carries no data, so binding adds nothing beyond the base class making the root view visible.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.CutLineTopTemplate;

/**
 * 订单项顶部分割线（与订单详情的同名楼层同一布局）
 */
public class CutLineTopFloor extends AbstractOrderListFloor<CutLineTopTemplate> {

    public CutLineTopFloor(Context context, OrderListFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
    }

    /**
     * Empty because the layout is static; any CutLineTopTemplate shows the same line.
     */
    @Override
    public void showData(CutLineTopTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_round_corner_card_split_line_top_floor, parent);
    }
}
