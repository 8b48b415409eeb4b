/*
 * Turns the add-invoice response into an order-detail event on OrderEventBus. AddInvoiceTask
 * creates one callback per execute call and hands it the AddInvoiceEvent it sent. The request
 * layer later calls onResult with the parsed entity. Subscribers tell the outcomes apart by the
 * event key, and every event carries the order id from the sent event.
 */
package com.jd.lib.ordercenter.request;

import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailAddInvoiceEntity;
import com.jd.lib.ordercenter.neworderdetail.event.AddInvoiceEvent;

final class AddInvoiceCallback implements ResultCallback {

    final AddInvoiceTask owner;
    final AddInvoiceEvent detail;

    AddInvoiceCallback(AddInvoiceTask owner, AddInvoiceEvent detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void onResult(Object result) {
        OrderDetailAddInvoiceEntity container = (OrderDetailAddInvoiceEntity) result;
        // A null event drops the response without posting anything, so no subscriber hears of it.
        // Result codes other than 3 and 4 also post nothing.
        if (null == detail) {
            return;
        }
        // result code 3: success, 4: failure
        switch (container.getResultCode()) {
            case 3:
                // A completed call is not enough for success: the body's own resultCode string
                // must be exactly "0". Any other value, including null, posts the fail key with
                // the server message.
                if (TextUtils.equals("0", container.resultCode)) {
                    OrderDetailEvent event = new OrderDetailEvent("add_invoice_wechat_success", container.message, detail.orderId);
                    OrderEventBus.getInstance().post(event);
                } else {
                    OrderDetailEvent event = new OrderDetailEvent("add_invoice_wechat_fail", container.message, detail.orderId);
                    OrderEventBus.getInstance().post(event);
                }
                break;
            case 4:
                OrderDetailEvent event = new OrderDetailEvent("new_fail",
                        NetworkUtils.getString(R.string.lib_order_center_always_buy_delete_failed),
                        detail.orderId);
                OrderEventBus.getInstance().post(event);
                break;
        }
    }
}
