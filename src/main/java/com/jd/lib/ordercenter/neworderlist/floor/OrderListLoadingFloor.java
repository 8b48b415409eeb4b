/*
 * Shows the load-more row at the end of the list from a fixed inflated layout. The loading
 * template has no payload, so binding adds nothing beyond the base class making the root view
 * visible.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListLoadingTemplate;

/**
 * 列表底部加载更多
 */
public class OrderListLoadingFloor extends AbstractOrderListFloor<OrderListLoadingTemplate> {

    public OrderListLoadingFloor(Context context, OrderListFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
    }

    /**
     * Empty because the loading layout needs no data.
     */
    @Override
    public void showData(OrderListLoadingTemplate template) {
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.loading_view_loading, parent);
    }
}
