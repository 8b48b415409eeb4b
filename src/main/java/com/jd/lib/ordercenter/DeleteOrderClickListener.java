/*
 * Handles the delete button of the delete-order dialog. It reports analytics, builds a delete
 * event for the order, wires a fresh DeleteOrderCallback into a new task, marks the delete as
 * started, runs the task and closes the dialog. The callback and both runnables reach this
 * object's activity, success action and tip helper through the callback's outer field, so these
 * fields are shared state for the whole delete.
 */
package com.jd.lib.ordercenter;

import android.view.View;

import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.delegate.tip.TipHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.mta.MtaReporter;
import com.jd.lib.ordercenter.neworderdetail.event.DeleteOrderEvent;
import com.jd.lib.ordercenter.request.DeleteOrderListenerTask;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;

final class DeleteOrderClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final MtaPackage mtaPackage;
    final Order order;
    final Runnable onSuccess;
    final TipHelper orderHelper;
    final JDDialog dialog;

    DeleteOrderClickListener(BaseActivity activity, MtaPackage mtaPackage, Order order, Runnable onSuccess, TipHelper orderHelper, JDDialog dialog) {
        this.activity = activity;
        this.mtaPackage = mtaPackage;
        this.order = order;
        this.onSuccess = onSuccess;
        this.orderHelper = orderHelper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // This is the agv package from showDeleteOrderDialog. The cancel button reports pagv
        // instead.
        MtaReporter.report(activity, mtaPackage);
        DeleteOrderEvent deleteOrderParam = new DeleteOrderEvent();
        deleteOrderParam.orderId = order.getOrderId();
        deleteOrderParam.setActivity(activity);
        DeleteOrderListenerTask deleteOrderListenerTask = new DeleteOrderListenerTask();
        DeleteOrderCallback callback = new DeleteOrderCallback(this);
        // The listener is set before execute so that every result reaches the callback. onStart is
        // called here by hand so that deleting is already true when the request begins.
        deleteOrderListenerTask.setListener(callback);
        callback.onStart();
        deleteOrderListenerTask.execute(deleteOrderParam);
        dialog.dismiss();
    }
}
