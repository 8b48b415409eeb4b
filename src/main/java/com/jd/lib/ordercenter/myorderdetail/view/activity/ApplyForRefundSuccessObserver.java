/*
 * On each non-null success message, sends an apply-success stat and then a cancel-success stat
 * chosen by the cancel tip id, and finally hands the message text to the activity's
 * onApplySuccess. Both stats go out before onApplySuccess is called.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.myorderdetail.bean.MessageData;

final class ApplyForRefundSuccessObserver implements Observer<MessageData> {
    final ApplyForRefundActivity activity;

    ApplyForRefundSuccessObserver(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable MessageData messageData) {
        if (messageData != null) {
            // getMtaEventParam starts with the tip id plus one, so tip id 1 with type 22, status
            // 3, name A and order 100 gives "2_22_3_A_100".
            MtaStats.sendEvent(activity, 15, "OrderRefund_ApplySuccess",
                    activity.getViewModel().getMtaEventParam());
            // Tip ids 0, 1 and 2 each choose an event name, and all three send the same parameter
            // of status, name and order id joined by underscores, for example "3_A_100"; any other
            // id sends no second stat.
            if (activity.getViewModel().getCancelTipId() == 0) {
                MtaStats.sendEvent(activity, 15, "Orderrefund_CancelSuccessRickHigh",
                        activity.getViewModel().getState().getOrderStatusId() + "_"
                                + activity.getViewModel().getState().getCustomName() + "_"
                                + activity.getViewModel().getState().getOrderId());
            } else if (activity.getViewModel().getCancelTipId() == 1) {
                MtaStats.sendEvent(activity, 15, "Orderrefund_CancelSuccessRickFreight",
                        activity.getViewModel().getState().getOrderStatusId() + "_"
                                + activity.getViewModel().getState().getCustomName() + "_"
                                + activity.getViewModel().getState().getOrderId());
            } else if (activity.getViewModel().getCancelTipId() == 2) {
                MtaStats.sendEvent(activity, 15, "Orderrefund_CancelSuccess",
                        activity.getViewModel().getState().getOrderStatusId() + "_"
                                + activity.getViewModel().getState().getCustomName() + "_"
                                + activity.getViewModel().getState().getOrderId());
            }
            activity.onApplySuccess(messageData.message);
        }
    }

}
