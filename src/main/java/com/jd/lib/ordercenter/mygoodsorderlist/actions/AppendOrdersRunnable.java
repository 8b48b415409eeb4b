/*
 * Appends a newly loaded page of orders to the end of the order list adapter; the load callback
 * posts it through the activity. It reaches the adapter and view through owner.owner, which is the
 * button handler, and it drops the whole page when its first order is already shown.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import com.jd.lib.ordercenter.core.model.Order;

import java.util.ArrayList;

final class AppendOrdersRunnable implements Runnable {
    final OrderListLoadCallback owner;
    final ArrayList             list;

    AppendOrdersRunnable(OrderListLoadCallback owner, ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        if ((null != list && list.size() != 0)) {
            Order order;
            Order order1;
            // Only the first incoming order is checked. If the adapter already shows orders A and
            // B, an incoming page that starts with B is dropped entirely.
            if (list.size() > 0 && owner.owner.orderListAdapter.getData() != null) {
                for (int i = 0; i < owner.owner.orderListAdapter.getData().size(); i++) {
                    order = (Order) owner.owner.orderListAdapter.getData().get(i);
                    order1 = (Order) list.get(0);
                    if (order != null && order1 != null) {
                        if (order.getOrderId().equals(order1.getOrderId())) {
                            return;
                        }
                    }
                }
                // 直接往后边进行追加，不按照时间的顺序进行插入
                owner.owner.orderListAdapter.getData().addAll(list);
                // The redraw comes before the view callback, so the view sees the new rows already
                // bound.
                owner.owner.orderListAdapter.notifyDataSetChanged();
                if (null != owner.owner.orderListView) {
                    owner.owner.orderListView.onMoreOrdersLoaded(list);
                }
            } else {
                // The adapter data is null, so nothing is appended and only a redraw is requested.
                owner.owner.orderListAdapter.notifyDataSetChanged();
            }
        }
    }
}
