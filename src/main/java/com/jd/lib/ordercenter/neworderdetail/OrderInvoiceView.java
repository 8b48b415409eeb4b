package com.jd.lib.ordercenter.neworderdetail;

import android.widget.ImageView;

import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderInvoiceTemplate;

public interface OrderInvoiceView {

	void loadWareImage(long wareId, String imageUrl, ImageView image);

	void showInvoice(OrderInvoiceTemplate orderInvoice);

	void showInvoiceCount(int invoiceCount);

	void hideInvoice();

	void showInvoiceError();

	void refreshInvoice();
}
