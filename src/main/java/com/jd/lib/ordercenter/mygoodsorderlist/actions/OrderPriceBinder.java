/*
 * Writes an Order's ware count, pay tip and formatted price onto a GroupPurchaseViewHolder. The
 * held activity supplies the default tip string and the price formatting, and no other state is
 * kept between calls.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.GroupPurchaseViewHolder;
import com.weltetia.common.BaseActivity;

public final class OrderPriceBinder {
    private BaseActivity activity;

    public OrderPriceBinder(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the ware count, pay tip and price of a group-purchase row.
     */
    public final void bindOrderItem(GroupPurchaseViewHolder viewHolder, Order order) {
        // The ware count is set in every case, even when the price is missing and the other two
        // views are cleared.
        viewHolder.wareCountView.setText(order.wareCountMessage);
        // An empty tip is replaced by the default string and written back into the order, so later
        // binds reuse it.
        if (TextUtils.isEmpty(order.shouldPayTip)) {
            order.shouldPayTip = activity.getString(R.string.my_order_list_entity_item_payment);
        }
        // This is read after the default is applied, so the tip is never empty at this point.
        String shouldPayTip = order.shouldPayTip;
        String listPrice = order.listPrice;
        // Without a list price, both tip and price are cleared so a recycled holder shows no stale
        // values.
        if (TextUtils.isEmpty(listPrice)) {
            viewHolder.payTipView.setText("");
            viewHolder.priceView.setText("");
        } else {
            viewHolder.payTipView.setText(shouldPayTip);
            // Formatting is delegated to NetworkUtils.formatPrice with the activity, so this
            // method passes the raw listPrice string through unchanged.
            viewHolder.priceView.setText(NetworkUtils.formatPrice(activity, listPrice));
        }
    }

}
