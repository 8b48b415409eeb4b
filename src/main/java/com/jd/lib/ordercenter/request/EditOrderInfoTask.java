/*
 * Sends the edit-info request. execute casts the param to OrderEditInfoNewParam, binds a new
 * EditOrderInfoCallback to this task and that param, and sets it before startRequest runs in
 * default mode. release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.modifyorder.bean.OrderEditInfoNewParam;

public final class EditOrderInfoTask extends EditOrderInfoRequest {
    @Override
    public final void execute(RequestParam info) {
        OrderEditInfoNewParam request = (OrderEditInfoNewParam) info;
        final ResultCallback callback = new EditOrderInfoCallback(this, request);

        this.setCallback(callback);
        startRequest(request, RequestMode.DEFAULT);
    }

    @Override
    public final void release() {
    }
}
