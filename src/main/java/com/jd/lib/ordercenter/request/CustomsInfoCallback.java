/*
 * Turns the customs-info response into order detail events. With result code 3 and isCancel set,
 * param type 1000 posts a cancel event with the server message and type 1001 posts a go-refund
 * event. Both attach the param's business entity, and any other type posts nothing. With code 3
 * and isCancel false, a cant-cancel event is posted with the message and interceptFlag. Other
 * codes, or a null param, do nothing.
 */
package com.jd.lib.ordercenter.request;

import android.os.Bundle;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.myorderdetail.bean.QueryCustomsInfoEntity;
import com.jd.lib.ordercenter.myorderdetail.model.CustomsInfoParam;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;

 final class CustomsInfoCallback implements ResultCallback {
     final CustomsInfoTask owner;
     final CustomsInfoParam param;

     CustomsInfoCallback(CustomsInfoTask theOwner, CustomsInfoParam p) {
         owner = theOwner;
         param = p;
     }

     @Override
     public final void onResult(Object netWorkResult) {
         QueryCustomsInfoEntity entity = (QueryCustomsInfoEntity) netWorkResult;
         if (null != param ) {
             switch (entity.getResultCode()) {
                 case 3:
                     if (entity.isCancel) {
                         OrderDetailEvent event = null;
                         if (param.type == 1000) {
                             event = new OrderDetailEvent("od_custom_cancel", entity.message, param.orderId);
                         } else if (param.type == 1001) {
                             event = new OrderDetailEvent("od_custom_go_refund", param.orderId);
                         }
                         // event is still null for types other than 1000 and 1001, and this check
                         // then skips posting entirely.
                         if (null != event) {
                             event.extras = new Bundle();
                             event.extras.putSerializable("applyForRefundBusiness", param.businessEntity);
                             OrderEventBus.getInstance().post(event);
                         }
                     } else {
                         OrderDetailEvent event = new OrderDetailEvent("od_custom_cant_cancel", entity.message, param.orderId);
                         event.extras = new Bundle();
                         event.extras.putInt("interceptFlag", entity.interceptFlag);
                         OrderEventBus.getInstance().post(event);
                     }
                     break;
                 default:
                     break;
             }
         }

     }

}
