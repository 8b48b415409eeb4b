/*
 * Sends the modify-order query. request casts to ModifyOrderParam, binds a ModifyOrderCallback to
 * this task and it, and executes in the default mode. No parser is set here.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.myorderdetail.model.ModifyOrderParam;

/**
 *
 * @Description: 我的订单-修改订单接口工具
 **/

public final class ModifyOrderTask extends ModifyOrderRequest {

    @Override
    public final void release() {
        // nothing
    }

    @Override
    public final void request(RequestParam requestParam) {
        ModifyOrderParam modifyOrderParam = (ModifyOrderParam) requestParam;
        setCallback(new ModifyOrderCallback(this, modifyOrderParam));
        execute(modifyOrderParam, RequestMode.DEFAULT);
    }

}
