/*
 * Click handler for the list-style buy-again entrance. It opens the always-buy screen with source
 * "OrderList", then reports the click with the fragment's errorState and a last-page flag of 1 or
 * 0.
 */
package com.jd.lib.ordercenter.orderlist;

import android.view.View;

import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;

final class WareListClickListener implements View.OnClickListener {
    final MyOrderListFragment fragment;
    
    WareListClickListener(MyOrderListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        ((OrderNavigator) fragment.getNavigator()).openAlwaysBuy(fragment.activity, "OrderList");
        ((OrderListHost) fragment.getPresenter()).sendClickData(fragment.activity, fragment.errorState, ((OrderListHost) fragment.getPresenter()).isLastPage() ? 1 : 0);
    }
}
