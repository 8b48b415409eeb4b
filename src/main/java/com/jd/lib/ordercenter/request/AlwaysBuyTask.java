/*
 * Sends the buy-again request for a NewAlwaysBuyParam. request casts the generic parameter, binds
 * a fresh AlwaysBuyCallback to this task and that parameter, attaches the task's own parser, then
 * executes in the default mode.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.mygoodsorderlist.param.NewAlwaysBuyParam;
import com.jd.lib.ordercenter.mygoodsorderlist.parser.AlwaysBuyParser;

/**
 *
 * @Description: [我的订单-点击再次购买]工具
 **/

public final class AlwaysBuyTask extends AlwaysBuyRequest {

    /**
     * Created once per task and attached again on every request call.
     */
    private AlwaysBuyParser alwaysBuyRequest = new AlwaysBuyParser();

    @Override
    public final void release() {
        // nothing
    }

    @Override
    public final void request(RequestParam requestParam) {
        NewAlwaysBuyParam newAlwaysBuyParam = (NewAlwaysBuyParam) requestParam;
        // A null parameter sends nothing and installs no callback.
        if (newAlwaysBuyParam != null) {
            setCallback(new AlwaysBuyCallback(this, newAlwaysBuyParam));
            setParser(alwaysBuyRequest);
            execute(newAlwaysBuyParam, RequestMode.DEFAULT);
        }
    }
}
