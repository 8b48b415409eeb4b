/*
 * Opens the courier page through a share-capable web helper when the order carries both a courier
 * URL and a share URL, handing it a CourierRunnable that reports the courier click.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.weltetia.common.utils.StringUtil;

final class CourierClickListener implements View.OnClickListener {
  final OrderMessageViewModel owner;
  final Order order;

  CourierClickListener(OrderMessageViewModel owner, Order order) {
    this.owner = owner;
    this.order = order;
  }

  @Override
  public final void onClick(View v) {
    String url = order.getToCourierUrl();
    // If either URL is empty, the tap does nothing.
    if (!StringUtil.isEmpty(url) && !StringUtil.isEmpty(order.getShareCourierUrl())) {
      OrderJumpHelper.shareWebPage(owner.activity, url, order.getShareCourierUrl(), new CourierRunnable(this));
    }
  }
}
