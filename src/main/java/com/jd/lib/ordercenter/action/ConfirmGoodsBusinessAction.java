/*
 * Sends a confirm-receipt request and routes the outcome by the page named in the param's
 * fromPage. For code 3, "orderDetail" posts a NewOrderDetailEvent through postEvent, and
 * "orderSearch" and "orderList" post a MyOrderEvent on the default EventBus. "orderRepair" either
 * reports success to an ApplyForRefundActivity or shows an error toast, and any other page does
 * nothing. Code 4 toasts the generic receive-goods failure text. In every branch, success needs a
 * non-null value with its result flag true.
 */
package com.jd.lib.ordercenter.action;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.network.CommandCallBack;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.ConfirmGoodsEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.common.MyOrderEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.param.ConfirmGoodsParam;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailEvent;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.jdsdk.widget.JDToast;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

import de.greenrobot.event.EventBus;

/**
 * 确认收货
 */
public class ConfirmGoodsBusinessAction extends AbstractConfirmGoodsAction {

    @Override
    public void doRequest(ConfirmGoodsParam confirmGoodsParam) {
        setCommandCallBack(new CommandCallBack<ConfirmGoodsEntity>() {
            @Override
            public void executeCommand(ConfirmGoodsEntity confirmGoodsObj) {
                // With no param there is no page or activity to route to, so the reply is dropped.
                if (confirmGoodsParam == null) {
                    return;
                }
                switch (confirmGoodsObj.getResultCode()) {
                    case 3:
                        switch (confirmGoodsParam.getFromPage()) {
                            case "orderDetail":
                                if (confirmGoodsObj.value != null && confirmGoodsObj.value.result) {
                                    // The success event carries the server message and the order
                                    // id; the error event carries only the order id.
                                    postEvent(new NewOrderDetailEvent("od_confirm_on_end", confirmGoodsObj.value.message, confirmGoodsParam.getOrderId()));
                                } else {
                                    postEvent(new NewOrderDetailEvent("od_confirm_on_error", confirmGoodsParam.getOrderId()));
                                }
                                break;
                            case "orderSearch":
                            case "orderList":
                                if (confirmGoodsObj.value != null && confirmGoodsObj.value.result) {
                                    // Both list pages share one event, posted on the default
                                    // EventBus rather than through postEvent.
                                    EventBus.getDefault().post(new MyOrderEvent("confirm_on_end", "confirmGoods"));
                                } else {
                                    EventBus.getDefault().post(new MyOrderEvent("confirm_on_error", "confirmGoods"));
                                }
                                break;
                            case "orderRepair":
                                if (confirmGoodsObj.value != null && confirmGoodsObj.value.result) {
                                    // Success here acts only when the activity is an
                                    // ApplyForRefundActivity; otherwise nothing is shown.
                                    jumpToReceivingSuc(confirmGoodsParam.getActivity(), confirmGoodsObj, confirmGoodsParam.getOrderId());
                                } else {
                                    // Passes the server message if there is one; toastErrorMsg
                                    // falls back to the default failure text when it is null or
                                    // empty.
                                    toastErrorMsg(confirmGoodsParam.getActivity(), confirmGoodsObj.value != null ? confirmGoodsObj.value.message : null);
                                }
                                break;
                        }

                        break;
                    case 4:
                        //网络成功,但返回错误
                        toastErrorMsg(confirmGoodsParam.getActivity(), StringUtil.getString(R.string.pg_my_order_receive_goods_failed));
                        break;
                    default:
                        break;
                }

            }
        });
        getData(confirmGoodsParam);
    }

    /**
     * Shows errorMsg in a toast, or the receive-goods failure string when errorMsg is null or
     * empty. A null activity shows nothing.
     */
    private void toastErrorMsg(CompactBaseActivity activity, String errorMsg) {
        if (activity == null) {
            return;
        }
        JDToast toast = new JDToast(activity, (byte) 1);
        toast.setImage((byte) 2);
        toast.setText(TextUtils.isEmpty(errorMsg)
                ? StringUtil
                .getString(R.string.pg_my_order_receive_goods_failed) : errorMsg);
        toast.show();
    }

    /**
     * Reached only after value was checked non-null with result true, so value.message is
     * readable. A null activity, or any activity other than ApplyForRefundActivity, does nothing.
     */
    private void jumpToReceivingSuc(CompactBaseActivity activity, ConfirmGoodsEntity confirmGoodsObj, String orderId) {
        if (activity == null) {
            return;
        }
        if (activity instanceof ApplyForRefundActivity) {
            doApplyForRefundSuc(activity, confirmGoodsObj.value.message);
        }
    }

    /**
     * Records an exposure event through PersonalOrderUtil.mta with a fixed id and name, then posts
     * a RefreshOrderEvent carrying the server message.
     */
    private void doApplyForRefundSuc(Context context, String message) {
        PersonalOrderUtil.mta(context, 15, "OrderRefund_ReturnsExpo");
        postEvent(new RefreshOrderEvent("REPAIR_REFUND_CONFIRM_GOODS_SUCCESS", message));
    }


}
