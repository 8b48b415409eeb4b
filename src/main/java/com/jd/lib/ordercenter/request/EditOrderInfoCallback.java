/*
 * Loads an order's editable information for the modify-order page. The response is stored on the
 * ModifyOrderState reached through OrderEditInfoNewParam. A ModifyOrderEvent then tells the page
 * whether to show the edit form or report a failure.
 */
package com.jd.lib.ordercenter.request;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderEvent;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderState;
import com.jd.lib.ordercenter.modifyorder.bean.EditOrderInfoAll;
import com.jd.lib.ordercenter.modifyorder.bean.OrderEditInfoNewParam;

final class EditOrderInfoCallback implements ResultCallback {

    final EditOrderInfoTask owner;
    final OrderEditInfoNewParam param;

    EditOrderInfoCallback(EditOrderInfoTask owner, OrderEditInfoNewParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public final void onResult(Object result) {
        EditOrderInfoAll container = (EditOrderInfoAll) result;
        // result code 3: request succeeded
        if (container.getResultCode() == 3) {
            // Success has two levels: code 3 means the call completed, and businessCode must also
            // be "0". Otherwise the server's errorMsg goes out with the fail key.
            if (TextUtils.equals(container.businessCode, "0")) {
                if (null != param) {
                    ModifyOrderState state = param.getState();
                    // A null param, a null state or a null orderEditInfoNew posts no event at all,
                    // so the page hears neither success nor failure. The state fields are still
                    // written when only orderEditInfoNew is null.
                    if (state != null) {
                        state.editOrderInfo = container.orderEditInfoNew;
                        state.isRiskInfoEncrypt = container.isRiskInfoEncrypt;
                        if (null != state.editOrderInfo) {
                            ModifyOrderEvent event = new ModifyOrderEvent("ORDER_MODIFY_GET_EDIT_INFO");
                            OrderEventBus.getInstance().post(event);
                        }
                    }
                }
            } else {
                ModifyOrderEvent event = new ModifyOrderEvent("ORDER_MODIFY_GET_EDIT_INFO_FAIL", container.errorMsg);
                OrderEventBus.getInstance().post(event);
            }
        } else {
            // When the call itself fails, a fixed marker string is sent instead of a server
            // message.
            ModifyOrderEvent event = new ModifyOrderEvent("ORDER_MODIFY_GET_EDIT_INFO_FAIL",
                    "get_modify_info_error_show_dialog");
            OrderEventBus.getInstance().post(event);
        }
    }
}
