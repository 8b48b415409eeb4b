/*
 * Handles the apply-for-refund response for a pre-cancel request. Only result code 3 with a
 * non-null param does anything: it stores the returned entity on a holder chosen by the param's
 * count and then posts an event so the matching screen reacts. Count 1 writes into the order
 * detail engine context and posts an order detail event carrying the order id. Count 2 writes into
 * the service state and posts a refresh event. Any other code or count posts nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.data.state.ServiceStateInfo;
import com.jd.lib.ordercenter.myorderdetail.model.PreCancelParam;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;

/**
 * Description:class of pre normal cancel task callback
 */
final class ApplyRefundCallback implements ResultCallback {
    final PreCancelOrderTask owner;
    final PreCancelParam detail;

    ApplyRefundCallback(PreCancelOrderTask theOwner, PreCancelParam preCancelParam) {
        owner = theOwner;
        detail = preCancelParam;
    }

    @Override
    public final void onResult(Object netWorkResult) {
        // The cast assumes the network layer delivers an ApplyForRefundEntity, and any other type
        // throws ClassCastException. The entity is read for its result code only after the param
        // check passes.
        ApplyForRefundEntity entity = (ApplyForRefundEntity) netWorkResult;
        if (detail != null) {
            switch (entity.getResultCode()) {
                case 3:
                    if (detail.count == 1) {
                        OrderDetailContext orderDetailContext = detail.getEngine();
                        // The event is posted even when the engine context is null, so in that
                        // case subscribers get the event without the entity having been stored.
                        if (orderDetailContext != null) {
                            orderDetailContext.applyForRefundEntity = entity;
                        }
                        OrderDetailEvent odcEvent = new OrderDetailEvent("od_pre_cancel",
                                detail.orderId);
                        OrderEventBus.getInstance().post(odcEvent);
                    } else if (detail.count == 2) {
                        ServiceStateInfo serviceStateInfo = detail.getServiceState();
                        if(serviceStateInfo != null){
                            serviceStateInfo.applyForRefundEntity = entity;
                        }
                        // Unlike the count 1 branch, this event carries no order id, so
                        // subscribers must read the entity from the service state.
                        RefreshOrderEvent event = new RefreshOrderEvent("ORDER_DETAIL_PRE_CANCEL_REFUND");
                        OrderEventBus.getInstance().post(event);
                    }
                    break;
                default:
                    break;
            }
        }

    }

}
