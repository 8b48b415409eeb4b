/*
 * Sends a cancel-order request and turns the result into a RefreshOrderEvent. Result code 3 posts
 * the success event with the cancel info, but only when value is present and its result flag is
 * true. Code 4, or a missing or false value, posts the failure event. Any other code posts
 * nothing.
 */
package com.jd.lib.ordercenter.action;

import com.jd.lib.ordercenter.core.network.CommandCallBack;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelOrderEntity;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.param.CancelOrderParam;

/**
 * 取消订单
 */
public class CancelOrderBusinessAction extends AbstractCancelOrderAction {

    @Override
    public void doRequest(CancelOrderParam cancelOrderParam) {
        // The callback is registered before getData starts the request.
        setCommandCallBack(new CommandCallBack<CancelOrderEntity>() {
            @Override
            public void executeCommand(CancelOrderEntity cancelOrderEntity) {
                switch (cancelOrderEntity.getResultCode()) {
                    case 3:
                        // Even under code 3, a missing value or a false result counts as failure
                        // and returns before the success event.
                        if (cancelOrderEntity.value == null || !cancelOrderEntity.value.result) {
                            postEvent(new RefreshOrderEvent("APPLY_FOR_REFUND_CANCEL_FAILED"));
                            return;
                        }
                        postEvent(new RefreshOrderEvent("APPLY_FOR_REFUND_CANCEL_SUCCESS", cancelOrderEntity.value.cancelInfo));
                        break;
                    case 4:
                        //网络成功,但返回错误
                        postEvent(new RefreshOrderEvent("APPLY_FOR_REFUND_CANCEL_FAILED"));
                        break;
                    default:
                        break;
                }
            }
        });
        getData(cancelOrderParam);
    }
}
