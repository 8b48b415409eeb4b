/*
 * Opens the after-sale page for the order. It first records a tracking event with the order id. It
 * then sets reloadAfterSale on the activity so the page can refresh on return, and only then opens
 * the presenter's refund URL.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.view.View;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.util.JumpUtils;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;

/**
 * 售后服务入口：打开售后页，返回时刷新
 */
final class AfterSaleClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final Order order;

    AfterSaleClickListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        activity.trackEvent("Orderdetail_CustomerServiceProgress", order.orderId);
        // The flag is set before the URL opens, so it is already true when control comes back to
        // this activity.
        activity.reloadAfterSale = true;
        JumpUtils.openUrl(activity, ((OrderDetailPresenter) activity.getPresenter()).getRefundUrl());
    }
}
