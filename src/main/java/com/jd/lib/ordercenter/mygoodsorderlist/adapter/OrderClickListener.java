package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.model.Order;

/**
 * Debounced row click; passes the bind-time order and position to onOrderClick, which acts only
 * when messageBinder exists.
 */
final class OrderClickListener extends DebouncedClickListener {
  final OrderListAdapter adapter;
  final Order order;
  final int position;

  OrderClickListener(OrderListAdapter adapter, Order order, int position) {
    this.adapter = adapter;
    this.order = order;
    this.position = position;
  }

  @Override
  public final void doClick(View v) {
    adapter.onOrderClick(order, position);
  }
}
