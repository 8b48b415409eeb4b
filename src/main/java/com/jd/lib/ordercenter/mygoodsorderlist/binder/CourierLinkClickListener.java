/*
 * Handles a tap on the courier avatar by opening a share web page built from the order's two
 * courier links. It passes a CourierLinkRunnable, which reports the tap back through the
 * renderer's listener.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.weltetia.common.utils.StringUtil;

/**
 * 分享配送员
 */
final class CourierLinkClickListener implements View.OnClickListener {
    final Order order;
    final OrderMessageRenderer renderer;

    CourierLinkClickListener(OrderMessageRenderer renderer, Order order) {
        this.renderer = renderer;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // Both links must be non-empty; if either one is missing, the tap does nothing.
        if (!StringUtil.isEmpty(order.getToCourierUrl()) && !StringUtil.isEmpty(order.getShareCourierUrl())) {
            OrderJumpHelper.shareWebPage(renderer.activity, order.getToCourierUrl(), order.getShareCourierUrl(), new CourierLinkRunnable(this));
        }
    }
}
