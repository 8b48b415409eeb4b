/*
 * Handles the always-buy list response. It stores the parsed entity on the page state held in
 * NewAlwaysBuyParam, then posts an AlwaysBuyEvent so the page can show the list or an error.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.AlwaysBuyEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.events.AlwaysBuyEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.param.NewAlwaysBuyParam;

final class AlwaysBuyCallback implements ResultCallback {

    final AlwaysBuyTask owner;
    final NewAlwaysBuyParam param;


    AlwaysBuyCallback(AlwaysBuyTask owner, NewAlwaysBuyParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public final void onResult(Object result) {
        AlwaysBuyEntity container = (AlwaysBuyEntity) result;

        // result code 3: request succeeded
        if (container.getResultCode() == 3) {
            // 常购清单请求上页面
            if (param.mState != null) {
                // The state is written before the event is posted, so a subscriber reacting to
                // Show_Always_Buy_list can read alwaysBuy. With no state, the success event is
                // still posted.
                param.mState.alwaysBuy = container;
            }
            AlwaysBuyEvent event = new AlwaysBuyEvent("Show_Always_Buy_list");
            OrderEventBus.getInstance().post(event);
        } else {
            AlwaysBuyEvent event = new AlwaysBuyEvent("Show_Always_Error");
            OrderEventBus.getInstance().post(event);
        }
    }
}
