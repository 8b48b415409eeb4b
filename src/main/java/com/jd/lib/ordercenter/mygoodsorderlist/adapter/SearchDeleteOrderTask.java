/*
 * Runnable that removes one order from a search adapter's data, marks the handler changed and
 * refreshes the adapter, then reports an empty list to the order list view when no orders remain.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import com.jd.lib.ordercenter.core.model.Order;

final class SearchDeleteOrderTask implements Runnable {
    final SearchOrderListAdapter adapter;
    final Order order;

    SearchDeleteOrderTask(SearchOrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }
    @Override
    public final void run() {
        // Nothing runs when data is null, and unlike DeleteOrderTask no further page of orders is
        // requested.
        if (adapter.getData() != null) {
            try {
                adapter.getData().remove(order);
                adapter.buttonHandler.markChanged();
                adapter.notifyDataSetChanged();
                if (adapter.getData().size() == 0 && adapter.buttonHandler.getOrderListView() != null) {
                    adapter.buttonHandler.getOrderListView().onEmpty();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
