/*
 * Delivers a loaded order list to the add-one-item listener from the request parameter, only when
 * the result code is 3 and a listener is set; otherwise the result is dropped.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderListCallback;

/**
 * 回调，通知界面显示
 */
final class GetOrderListCallback implements ResultCallback {

    private final GetOrderListRequest owner;
    private final GetOrderListParam param;

    GetOrderListCallback(GetOrderListRequest owner, GetOrderListParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void onResult(Object result) {
        OrderListModel data = (OrderListModel) result;

        // GetOrderListRequest creates this callback only for a non-null parameter, so a callback
        // made on that path does not see a null param here.
        OrderListCallback addOneItemListener = param.getAddOneItemListener();

        if (addOneItemListener != null && data.getResultCode() == 3) {
            addOneItemListener.onItemAdded(data);
        }
    }
}
