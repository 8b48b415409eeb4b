/*
 * Handles a click on a shop name by passing the order and list position captured at bind time to
 * the OrderActionListener of the owning ShopBinder.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.model.Order;

final class ShopClickListener extends DebouncedClickListener {
    final ShopBinder owner;
    final int position;
    final Order order;

    ShopClickListener(ShopBinder owner, Order order, int position) {
        this.owner = owner;
        this.order = order;
        this.position = position;
    }

    @Override
    public void doClick(View v) {
        owner.listener.onGoToShop(order, position);
    }

}
