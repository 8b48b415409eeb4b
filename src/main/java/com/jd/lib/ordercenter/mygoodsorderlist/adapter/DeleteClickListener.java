/*
 * Click handler for an order's delete button; it passes the order captured at bind time to
 * OrderListAdapter.deleteOrder on each click.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;

import com.jd.lib.ordercenter.core.model.Order;

final class DeleteClickListener implements View.OnClickListener {
  final OrderListAdapter adapter;
  final Order order;

  DeleteClickListener(OrderListAdapter adapter, Order order) {
    this.adapter = adapter;
    this.order = order;
  }

  @Override
  public final void onClick(View v) {
    adapter.deleteOrder(order);
  }
}
