/*
 * Delete-button click handler for ShopOrderListAdapter rows; it keeps the order bound at convert
 * time and passes it to deleteOrder on every click.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;

import com.jd.lib.ordercenter.core.model.Order;

final class ShopDeleteClickListener implements View.OnClickListener {
  final ShopOrderListAdapter adapter;
  final Order order;

  ShopDeleteClickListener(ShopOrderListAdapter adapter, Order order) {
    this.adapter = adapter;
    this.order = order;
  }

  @Override
  public final void onClick(View v) {
    adapter.deleteOrder(order);
  }
}
