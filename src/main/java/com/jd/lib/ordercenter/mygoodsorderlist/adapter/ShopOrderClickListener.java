/*
 * Row click handler built on DebouncedClickListener. It stores the order and the adapter position
 * read at bind time, and passes both to ShopOrderListAdapter.onOrderClick.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.model.Order;

final class ShopOrderClickListener extends DebouncedClickListener {
  final ShopOrderListAdapter adapter;
  final Order order;
  final int position;

  ShopOrderClickListener(ShopOrderListAdapter adapter, Order order, int position) {
    this.adapter = adapter;
    this.order = order;
    this.position = position;
  }

  @Override
  public final void doClick(View v) {
    adapter.onOrderClick(order, position);
  }
}
