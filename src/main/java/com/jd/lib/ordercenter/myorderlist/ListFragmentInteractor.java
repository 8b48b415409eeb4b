/*
 * Issues paged order-list and purchase-list requests and a purchase cancel request, and reports
 * every outcome on the default EventBus instead of returning it. Each list call reads a timestamp
 * from its state, then runs an anonymous action whose callback fills that state before posting;
 * subscribers read the data through the state getters after the event arrives.
 */
package com.jd.lib.ordercenter.myorderlist;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.action.AbstractGetOrderListAction;
import com.jd.lib.ordercenter.action.AbstractGetPurchaseOrderListAction;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.CommandCallBack;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.mygoodsorderlist.common.MyOrderEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.common.PurchaseOrderEvent;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.MyOrderState;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.PurchaseOrderState;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.PurchaseOrderListModel;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetPurchaseOrderListParam;
import com.jd.lib.ordercenter.purchaseorderdetail.PurchaseOrderDetailEvent;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import de.greenrobot.event.EventBus;

/**
 * 采购版订单列表 Fragment 的数据层：普通订单（tobSznpOrderList）和采购订单列表的分页请求、
 * 取消采购单。结果写入各自的状态，再以带状态时间戳的 MyOrderEvent / PurchaseOrderEvent
 * （Show_Order_List 或 Show_Order_Error）发到 EventBus。
 */
public final class ListFragmentInteractor {
    /**
     * Shared by every getOrderList call and read by subscribers; its pass value links one page
     * request to the next.
     */
    private final MyOrderState orderState = new MyOrderState();
    /**
     * Holds only the latest purchase list; getPurchaseOrderList overwrites it on success.
     */
    private final PurchaseOrderState purchaseOrderState = new PurchaseOrderState();

    public MyOrderState getOrderState() {
        return orderState;
    }

    public PurchaseOrderState getPurchaseOrderState() {
        return purchaseOrderState;
    }

    public void getOrderList(int page, int pageSize, String functionId, String state) {
        GetOrderListParam param = new GetOrderListParam(page, pageSize);
        param.setFunctionId(functionId);
        param.setState(state);
        // The pass value saved by the last successful response is sent back; an error response
        // leaves it unchanged, so the next request reuses the older value.
        param.setPass(orderState.pass);
        // Read before the request is sent, so the posted event carries this value even if the
        // state changes while the request is in flight.
        final long time = orderState.getCurrentTime();
        AbstractGetOrderListAction action = new AbstractGetOrderListAction() {
            @Override
            public void doRequest(GetOrderListParam requestParam) {
                setCommandCallBack(new CommandCallBack<OrderListModel>() {
                    @Override
                    public void executeCommand(OrderListModel model) {
                        // Only a non-null model with result code 3 counts as success; a null model
                        // or any other code posts the error event and leaves the state untouched.
                        if (model != null && model.getResultCode() == 3) {
                            orderState.setOrderList(model.orderList);
                            orderState.orderListCountBeforeFilter = model.orderListCount;
                            orderState.setTestId(model.testId);
                            orderState.pass = model.pass;
                            // Posted after all state fields are written, so a subscriber reading
                            // the state sees this response's list, test id and pass.
                            EventBus.getDefault().post(new MyOrderEvent("Show_Order_List", time));
                        } else {
                            EventBus.getDefault().post(new MyOrderEvent("Show_Order_Error", time));
                        }
                    }
                });
                getData(requestParam);
            }
        };
        action.doRequest(param);
    }

    /**
     * 旧版（全部）订单列表，与普通订单列表走同一个接口
     */
    public void getOldOrderList(int page, int pageSize, String functionId, String state) {
        // Delegates unchanged, so old and normal list requests share the same state, pass value
        // and events.
        getOrderList(page, pageSize, functionId, state);
    }

    public void getPurchaseOrderList(int page, int pageSize, String functionId, String state) {
        GetPurchaseOrderListParam param = new GetPurchaseOrderListParam(page, pageSize, state);
        final long time = purchaseOrderState.getCurrentTime();
        AbstractGetPurchaseOrderListAction action = new AbstractGetPurchaseOrderListAction() {
            @Override
            public void doRequest(GetPurchaseOrderListParam requestParam) {
                setCommandCallBack(new CommandCallBack<PurchaseOrderListModel>() {
                    @Override
                    public void executeCommand(PurchaseOrderListModel model) {
                        // Success stores only the list; unlike the order list there is no pass or
                        // count to carry forward.
                        if (model != null && model.getResultCode() == 3) {
                            purchaseOrderState.setOrderList(model.orderList);
                            EventBus.getDefault().post(new PurchaseOrderEvent("Show_Order_List", time));
                        } else {
                            EventBus.getDefault().post(new PurchaseOrderEvent("Show_Order_Error", time));
                        }
                    }
                });
                getData(requestParam);
            }
        };
        action.doRequest(param);
    }

    /**
     * 取消采购单，结果以 PurchaseOrderDetailEvent（PURCHASE_ORDER_CANCEL_SUCCESS / FAILED）通知
     */
    public void cancelPurchaseOrder(final String btoId) {
        OrderHttpSetting setting = new OrderHttpSetting();
        setting.setFunctionId(OrderFunctionIds.CANCEL_PURCHASE_ORDER_LIST);
        setting.putJsonParam("btoId", btoId);
        setting.putJsonParam("recyle", "1");
        setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        setting.setUseFastJsonParser(true);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onEnd(HttpResponse response) {
                // A null response or null JSON counts as failure; otherwise only code 0 is
                // success.
                JDJSONObject json = response == null ? null : response.getFastJsonObject();
                boolean success = json != null && json.optInt("code") == 0;
                // The btoId is echoed in both outcomes so subscribers can tell which order the
                // result belongs to.
                EventBus.getDefault().post(new PurchaseOrderDetailEvent(
                        success ? "PURCHASE_ORDER_CANCEL_SUCCESS" : "PURCHASE_ORDER_CANCEL_FAILED", btoId));
            }

            @Override
            public void onError(HttpError error) {
                // Transport errors post the same failure event as a non-zero code, so subscribers
                // see one failure type.
                EventBus.getDefault().post(new PurchaseOrderDetailEvent("PURCHASE_ORDER_CANCEL_FAILED", btoId));
            }
        });
        // Queued on the shared asynchronous pool; the method returns at once and the result
        // arrives only through EventBus.
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }
}
