/*
 * Runnable that removes one order from an adapter's data list, tells the order list view the list
 * changed (and that it is empty when no orders remain), then marks the handler changed, refreshes
 * the adapter and requests more orders.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import com.jd.lib.ordercenter.core.model.Order;

final class DeleteOrderTask implements Runnable {
    final AbstractOrderListAdapter adapter;
    final Order order;

    DeleteOrderTask(AbstractOrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }
    @Override
    public final void run() {
        if (adapter.getData() != null) {
            try {
                adapter.getData().remove(order);
                if (adapter.buttonHandler.getOrderListView() != null) {
                    adapter.buttonHandler.getOrderListView().onOrdersLoaded();
                }
                if (adapter.getData().size() == 0 && adapter.buttonHandler.getOrderListView() != null) {
                    adapter.buttonHandler.getOrderListView().onEmpty();
                }
            } catch (Exception e) {
            }
        }
        // These three steps run even when the data list is null or the removal step threw.
        adapter.buttonHandler.markChanged();
        adapter.notifyDataSetChanged();
        adapter.buttonHandler.loadMoreOrders();
    }
}
