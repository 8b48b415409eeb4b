/*
 * Debounced tap handler for an order's message area. Cancel-tracked orders open the cancellation
 * progress page. Ordinary orders record a follow event and open the order detail, unless the
 * tapped text has a selection.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;

/**
 * 消息点击事件
 * 如果为取消消息，则跳转至取消详情页
 * 否则在未选中文字时按订单详情处理
 */
final class OrderClickListener extends DebouncedClickListener {
    final Order order;
    final int position;
    final OrderMessageRenderer renderer;

    OrderClickListener(OrderMessageRenderer renderer, Order order, int position) {
        this.renderer = renderer;
        this.order = order;
        this.position = position;
    }

    @Override
    public final void doClick(View v) {
        if (order.cancelAuditTrackFlag == 1) {
            //前往取消详情
            OrderJumpHelper.openCancelProgress(renderer.activity, order.getOrderId(), "OrderList");
            renderer.listener.onCancelProcessClick(order);
            renderer.listener.setLastOrderId(order.getOrderId());
        } else if (order.cancelAuditTrackFlag == 0) {
            renderer.listener.onOrderFollow();
            // A TextView with a non-empty selection means the user is selecting text, so the
            // detail page is not opened. Views that are not text views always open it.
            if (!(v instanceof TextView) || (((TextView) v).getSelectionStart() == ((TextView) v).getSelectionEnd())) {
                renderer.openOrderDetail(order, position);
            }
        }
    }
}
