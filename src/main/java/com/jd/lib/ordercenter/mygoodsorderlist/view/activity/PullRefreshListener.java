/*
 * Starts a fresh always-buy request through the presenter when the user pulls the RecyclerView to
 * refresh; the pulled view itself is not read.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.AlwaysBuyPresenter;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final AlwaysBuyActivity activity;

    PullRefreshListener(AlwaysBuyActivity act) {
        activity = act;
    }

    /**
     * The presenter is cast to AlwaysBuyPresenter, so the activity must use that presenter type or
     * this throws ClassCastException.
     */
    public final void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        ((AlwaysBuyPresenter) activity.getPresenter()).requestAlwaysBuy();
    }
}
