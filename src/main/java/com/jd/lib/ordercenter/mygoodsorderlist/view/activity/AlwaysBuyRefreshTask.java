/*
 * Keeps the cart badge in step with the cart button on the always-buy screen, and sends the cart
 * exposure stat. The badge count is refreshed only while the button is visible; otherwise a
 * visible count view is hidden.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.AlwaysBuyPresenter;

final class AlwaysBuyRefreshTask implements Runnable {

    final AlwaysBuyActivity activity;

    AlwaysBuyRefreshTask(AlwaysBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.cartButton.getVisibility() == View.VISIBLE) {
            OrderActionUtil.setBadgeCount(activity.cartCountView, activity.floorIndex);
        } else if (activity.cartCountView.getVisibility() == View.VISIBLE) {
            activity.cartCountView.setVisibility(View.GONE);
        }

        // Skipped when there is no tracker or the key is already reported. The label joins
        // recommend type and source page, so "a" and "b" give "a_b". The presenter must be an
        // AlwaysBuyPresenter for the casts.
        if (activity.tracker != null && !activity.tracker.isAlreadyReported("OrderPurchase_ShopCartExpo")) {
            MtaStats.sendExposureWithLabel(
                    activity,
                    5,
                    "OrderPurchase_ShopCartExpo",
                    ((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData().getRecommendType() + "_"
                            + ((AlwaysBuyPresenter) activity.getPresenter()).getFromPage()
            );
        }
    }
}
