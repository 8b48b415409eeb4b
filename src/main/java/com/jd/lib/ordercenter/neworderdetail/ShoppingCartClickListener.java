/*
 * Cart entry click. It sends a tracking click with an empty label only when the track helper
 * exists, then always opens the shopping cart screen through the deep-link helper.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

final class ShoppingCartClickListener implements View.OnClickListener {
    final NewOrderDetailActivity activity;

    ShoppingCartClickListener(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.trackHelper != null) {
            MtaStats.sendClickWithLabel(activity, 10,
                    "OrderDetail_ShoppingCart_New", "");
        }

        // Navigation runs whether or not tracking was sent.
        DeepLinkCommonHelper.startShoppingCartActivity(activity, null, true);
    }
}
