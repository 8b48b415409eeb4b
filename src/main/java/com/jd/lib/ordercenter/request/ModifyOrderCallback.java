/*
 * Converts a modify-order reply into an od_edit_enable event for whichever order screen asked. The
 * parameter's count picks the event type. Count 2 posts a RefreshOrderEvent and count 1 posts an
 * OrderDetailEvent; both carry the orderEditEnable text and a bundle with the can-edit flag and
 * isNew. Any other count, a missing orderEditEnable block, or a code other than 3 posts nothing.
 */
package com.jd.lib.ordercenter.request;

import android.os.Bundle;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.bean.ModifyOrderEntity;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.model.ModifyOrderParam;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;

final class ModifyOrderCallback implements ResultCallback {
    final ModifyOrderParam param;
    final ModifyOrderTask task;

    ModifyOrderCallback(ModifyOrderTask task,
                                      ModifyOrderParam param) {
        this.task = task;
        this.param = param;
    }

    @Override
    public final void onResult(Object result) {
        ModifyOrderEntity modifyOrderModel = (ModifyOrderEntity) result;
        if (this.param != null) {
            switch (modifyOrderModel.getResultCode()) {
                case 3:
                    if (modifyOrderModel.orderEditEnable != null) {
                        // count is used here only as a selector, and 2 and 1 are the only values
                        // handled.
                        if (this.param.count == 2) {
                            /*
                             * 我的订单-修改订单接口成功
                             * */
                            RefreshOrderEvent refreshOrderEvent = new RefreshOrderEvent("od_edit_enable", modifyOrderModel.orderEditEnable.text);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("flag", modifyOrderModel.orderEditEnable.orderCanEdit);
                            bundle.putBoolean("isNew", modifyOrderModel.isNew);
                            refreshOrderEvent.setBundle(bundle);
                            OrderEventBus.getDefault().post(refreshOrderEvent);
                        } else if (this.param.count == 1) {
                            // Unlike the count-2 branch, this event also carries param.orderId and
                            // takes the bundle as extras rather than through setBundle.
                            OrderDetailEvent od_edit_enable = new OrderDetailEvent("od_edit_enable", modifyOrderModel.orderEditEnable.text, param.orderId);
                            Bundle extras = new Bundle();
                            extras.putBoolean("flag", modifyOrderModel.orderEditEnable.orderCanEdit);
                            extras.putBoolean("isNew", modifyOrderModel.isNew);
                            od_edit_enable.extras = extras;
                            OrderEventBus.getDefault().post(od_edit_enable);
                        }
                    }

                    break;

                default:
                    break;
            }
        }
    }
}
