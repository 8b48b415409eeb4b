/*
 * Converts the invoice auth URL response into an order detail event tagged with the request
 * event's order id. Result code 3 posts the success event carrying the returned authUrl. Every
 * other code posts a "new_fail" event with a failure string resource. param.orderId is read
 * without a check, which relies on InvoiceAuthUrlTask only creating this callback for a non-null
 * event.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.entity.QueryInvoiceAuthUrlEntity;
import com.jd.lib.ordercenter.neworderdetail.event.InvoiceAuthUrlEvent;

/**
 * 获取发票授权码
 */
 final class InvoiceAuthUrlCallback implements ResultCallback {
     final InvoiceAuthUrlTask owner;
     final InvoiceAuthUrlEvent param;

     InvoiceAuthUrlCallback(InvoiceAuthUrlTask theOwner, InvoiceAuthUrlEvent event) {
         owner = theOwner;
         param = event;
     }

     @Override
     public final void onResult(Object netWorkResult) {
         QueryInvoiceAuthUrlEntity invoiceAuthUrlEntity = (QueryInvoiceAuthUrlEntity) netWorkResult;
         if (invoiceAuthUrlEntity.getResultCode() == 3) {
             OrderDetailEvent odEvent = new OrderDetailEvent("query_invoice_authurl_success",
                     invoiceAuthUrlEntity.authUrl, param.orderId);
             OrderEventBus.getInstance().post(odEvent);
         } else {
             OrderDetailEvent odEvent = new OrderDetailEvent("new_fail",
                     NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed), param.orderId);
             OrderEventBus.getInstance().post(odEvent);
         }
     }
}
