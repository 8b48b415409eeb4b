/*
 * Applies a refetched order to the list. Depending on the handler's function id and the order's
 * state, it either removes the order or replaces the matching row, and then it redraws.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.Order;

import java.util.List;

final class OrderUpdateRunnable implements Runnable {
    final OrderDetailRequestListener owner;
    final Order order;

    OrderUpdateRunnable(OrderDetailRequestListener owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public final void run() {
        // In the "wait4Payment" list, an order whose status id is no longer 1 is removed, with
        // flag false.
        if ("wait4Payment".equals(owner.owner.functionId) && order.orderStatusId != 1) {
            owner.owner.removeOrder(owner.orderId, false);
        } else if (TextUtils.equals("1", order.isDeleted)) {
            owner.owner.removeOrder(owner.orderId, true);
        } else {
            // Otherwise the first row with the same order id is replaced and the handler is marked
            // as changed. If no row matches, the list is left unchanged.
            List<Order> orderList = owner.owner.orderListAdapter.getData();
            if ((null != orderList) && orderList.size() > 0) {
                for (int i = 0; i < orderList.size(); i++) {
                    Order orderInList = orderList.get(i);
                    if ((null == orderInList) || !TextUtils.equals(orderInList.getOrderId(), order.getOrderId())) continue;
                    orderList.set(i, order);
                    owner.owner.hasChanged = true;
                    break;
                }
            }
        }
        // The redraw runs after whichever of the three branches was taken.
        owner.owner.orderListAdapter.notifyDataSetChanged();
    }
}
