/*
 * CancelProgressBinder sets this long-click handler on the order id text. It copies that text to
 * the clipboard with the order_detail_copy_order_id string and records an order-number click for
 * the page.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

final class OrderIdLongClickListener implements View.OnLongClickListener {
    final CancelProgressBinder binder;
    final JDLifecycleBaseActivity activity;

    OrderIdLongClickListener(CancelProgressBinder cancelProgressBinder, JDLifecycleBaseActivity jDLifecycleBaseActivity) {
        this.binder = cancelProgressBinder;
        this.activity = jDLifecycleBaseActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View v) {
        try {
            if (v instanceof TextView) {
                OrderHelper.copyToClipboard(this.activity, ((TextView) v).getText().toString(), this.activity.getString(R.string.order_detail_copy_order_id));
            }
            // Returning true on both paths consumes the long click, so Android does not pass it
            // on.
            return true;
        } catch (Exception e) {
            ExceptionReporter.reportExceptionToBugly(e);
            return true;
        } finally {
            // The finally block records the click even when copying fails.
            JDMtaUtils.onClickWithPageId(this.activity, "OrderCenter_OrderNumber", this.activity.getClass().getName(), "1", "OrderCenter_Returns");
        }
    }
}
