/*
 * Fetches the order-list config message. request binds a ConfigMsgCallback to this task and the
 * given parameter, then executes in the default mode. No parser is set here, and a null parameter
 * is passed straight through.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetConfigmsgParam;

public final class ConfigMsgTask extends ConfigMsgRequest {

    @Override
    public final void release() {

    }

    @Override
    public final void request(GetConfigmsgParam getConfigmsgParam) {

        setCallback(new ConfigMsgCallback(this, getConfigmsgParam));
        execute(getConfigmsgParam, RequestMode.DEFAULT);
    }
}
