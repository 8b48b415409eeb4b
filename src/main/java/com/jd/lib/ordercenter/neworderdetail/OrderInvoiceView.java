/*
 * Declares the view callbacks for ware images and the invoice floor: showing an
 * OrderInvoiceTemplate, showing its count, hiding it, showing an error and refreshing it.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.widget.ImageView;

import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderInvoiceTemplate;

/**
 * 订单详情页给楼层的回调（也是 Recall：刷新、倒计时、拼团分享、加购动画）
 */
public interface OrderInvoiceView extends Recall {

	void loadWareImage(long wareId, String imageUrl, ImageView image);

	void showInvoice(OrderInvoiceTemplate orderInvoice);

	void showInvoiceCount(int invoiceCount);

	void hideInvoice();

	void showInvoiceError();

	void refreshInvoice();
}
