/*
 * Retry handler for the order list: any click asks the OrderListPresenter to load the order list
 * again, so the activity's presenter must be of that type.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.mygoodsorderlist.presenter.OrderListPresenter;

final class RetryClickListener implements View.OnClickListener {
    final MyOrderListActivity activity;

    RetryClickListener(MyOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        ((OrderListPresenter) activity.getPresenter()).loadOrderList();
    }
}
