/*
 * Binds the shop header of a GroupPurchaseViewHolder row. Without a shop name, the name, icon and
 * arrow are all hidden. Otherwise it shows the name, an icon from UnIconConfigHelper when shopIcon
 * is set, and an arrow when canGoToShop is true. Taps on the name go to a ShopNameClickListener
 * built with this binder, the order and its list position.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.GroupPurchaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderActionListener;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.IndexedOrderAction;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;

public final class ShopNameBinder extends IndexedOrderAction {
    OrderActionListener listener;

    public ShopNameBinder(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void bindOrderAt(OrderListBaseViewHolder baseHolder, Order order, int position) {
        if (!(baseHolder instanceof GroupPurchaseViewHolder))
            return;

        GroupPurchaseViewHolder holder = (GroupPurchaseViewHolder) baseHolder;

        // Each view's visibility is set on every path, so a reused holder does not keep the
        // previous order's shop state.
        if (TextUtils.isEmpty(order.shopName)) {
            holder.shopName.setVisibility(View.GONE);
            holder.shopIcon.setVisibility(View.GONE);
            holder.shopArrow.setVisibility(View.GONE);
        } else {
            holder.shopName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.shopIcon)) {
                holder.shopIcon.setVisibility(View.VISIBLE);
                holder.shopIcon.setImageDrawable(UnIconConfigHelper.getDrawable(order.shopIcon));
            } else {
                holder.shopIcon.setVisibility(View.GONE);
            }
            // The arrow follows canGoToShop only; the name stays tappable either way.
            if (order.canGoToShop)
                holder.shopArrow.setVisibility(View.VISIBLE);
            else
                holder.shopArrow.setVisibility(View.GONE);
            holder.shopName.setText(order.shopName);
            // A new listener replaces the old one on every bind, so a tap always refers to the
            // current order and position.
            holder.shopName.setOnClickListener(new ShopNameClickListener(this, order, position));
        }
    }
}
