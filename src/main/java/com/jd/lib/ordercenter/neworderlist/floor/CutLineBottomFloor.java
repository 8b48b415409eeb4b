/*
 * Draws the separator at the bottom of an order item card from a fixed inflated layout. Its
 * template carries no data, so binding adds nothing beyond the base class making the root view
 * visible.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.CutLineBottomTemplate;

/**
 * 订单项底部分割线
 */
public class CutLineBottomFloor extends AbstractOrderListFloor<CutLineBottomTemplate> {

    public CutLineBottomFloor(Context context, OrderListFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
    }

    /**
     * Empty because the layout is static; any CutLineBottomTemplate shows the same line.
     */
    @Override
    public void showData(CutLineBottomTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_round_corner_card_split_line_over_floor, parent);
    }
}
