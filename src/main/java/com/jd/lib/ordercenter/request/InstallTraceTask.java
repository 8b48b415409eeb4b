/*
 * Requests installer trace info for an order. request casts the parameter to NamePairInfo. Only
 * when it is not null does it bind an InstallTraceCallback and execute in the default mode. No
 * parser is set here.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.myorderdetail.model.NamePairInfo;

/**
 *
 * @Description: [我的订单-师傅信息]工具
 **/

public final class InstallTraceTask extends InstallTraceRequest {

    @Override
    public final void request(RequestParam requestParam) {
        NamePairInfo namePairInfo = (NamePairInfo) requestParam;
        if (namePairInfo != null) {
            setCallback(new InstallTraceCallback(this, namePairInfo));
            execute(namePairInfo, RequestMode.DEFAULT);
        }
    }

    @Override
    public final void release() {
        // nothing
    }
}
