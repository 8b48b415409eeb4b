/*
 * Sends the order-filter request. request casts to GetOrderFilterListParam, binds an
 * OrderFilterCallback to this task and it, and executes in the default mode. No parser is set
 * here.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderFilterListParam;

/**
 *
 * @Description: 订单筛选接口工具
 **/

public final class OrderFilterTask extends FilterOrderRequest {

    @Override
    public final void release() {
        // nothing
    }

    @Override
    public final void request(RequestParam requestParam) {
        GetOrderFilterListParam getOrderFilterListParam = (GetOrderFilterListParam) requestParam;
        setCallback(new OrderFilterCallback(this, getOrderFilterListParam));
        execute(getOrderFilterListParam, RequestMode.DEFAULT);
    }

}
