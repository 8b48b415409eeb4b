/*
 * Loads the order list: a null parameter is ignored; otherwise a GetOrderListCallback is bound to
 * it, the OrderEntityParser kept by this request is installed as helper, and the parameter is
 * executed in normal mode.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.orderlist.parse.OrderEntityParser;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;

/**
 * 获取订单列表接口实现
 */
public final class GetOrderListRequest extends OrderListRequest {

    private OrderEntityParser requestHelper = new OrderEntityParser();

    @Override
    public void loadOrderList(GetOrderListParam param) {
        if (param == null) {
            return;
        }
        setCallback(new GetOrderListCallback(this, param));
        setRequestHelper(requestHelper);
        execute(param, RequestMode.NORMAL);
    }

    @Override
    public void onReset() {
        // 不需要做任何操作
    }
}
