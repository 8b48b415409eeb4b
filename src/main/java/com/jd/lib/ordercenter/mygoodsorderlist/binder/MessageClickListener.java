/*
 * Debounced click handler for an order's message row that branches on cancelAuditTrackFlag: 1
 * opens the cancel progress, 0 opens the order detail, and 2 follows an after-sale redirect. Any
 * other flag value does nothing.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;

final class MessageClickListener extends DebouncedClickListener {
  final OrderMessageViewModel owner;
  final Order order;
  final int position;

  MessageClickListener(OrderMessageViewModel owner, Order order, int position) {
    this.owner = owner;
    this.order = order;
    this.position = position;
  }

  @Override
  public final void doClick(View v) {
    if (order.cancelAuditTrackFlag == 1) {
      OrderJumpHelper.openCancelProgress(owner.activity, order.getOrderId(), "OrderList");
      owner.callback.onCancelProcessClick(order);
      owner.callback.setLastOrderId(order.getOrderId());
    } else if (order.cancelAuditTrackFlag == 0) {
      owner.callback.onOrderFollow();
      // A tap that ends a text selection, for example start 3 and end 8, does not open the detail.
      // With no selection both ends are equal (-1 when nothing is selected), so the detail opens.
      if (v instanceof TextView) {
        int selectStart = ((TextView) v).getSelectionStart();
        int selectEnd = ((TextView) v).getSelectionEnd();
        if (selectStart == selectEnd) {
          owner.openOrderDetail(order, position);
        }
      } else {
        owner.openOrderDetail(order, position);
      }
    } else if (order.cancelAuditTrackFlag == 2) {
      // Only a redirect of type "3" navigates and records the order; the customer-service callback
      // below fires either way.
      if (order.afterSaleRedirect != null && TextUtils.equals(order.afterSaleRedirect.type,"3")) {
          OrderJumpHelper.jumpByUri(owner.activity, order.afterSaleRedirect.url);
          owner.callback.setLastOrderId(order.getOrderId());
      }
      owner.callback.onCustomerServiceProgressClick(order);
    }
  }
}
