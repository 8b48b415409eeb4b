/*
 * Click listener for the shop name that opens the shop for the order captured at bind time.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.model.Order;

/**
 * Debounced shop-name click. Forwards the order and position captured at bind time to the binder's
 * listener.
 */
final class ShopNameClickListener extends DebouncedClickListener {
    final ShopNameBinder binder;
    final Order order;
    final int position;

    ShopNameClickListener(ShopNameBinder binder, Order order, int position) {
        this.binder = binder;
        this.order = order;
        this.position = position;
    }

    @Override
    public final void doClick(View v) {
        // binder.listener is read at click time, not at bind time, so it uses whatever listener
        // the binder holds when the click arrives.
        binder.listener.onGoToShop(order, position);
    }
}
