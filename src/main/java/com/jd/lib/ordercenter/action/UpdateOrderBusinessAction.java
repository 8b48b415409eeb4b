/*
 * Sends an order update (cancel or confirm receipt, picked by optType) for the floor-based order
 * list and shows a centered toast with the outcome. configHttp fills the JSON body, and the
 * callback picks the message. The entity carries no data, only a result code, so most of the
 * parsing hooks are empty.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseEntity;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.CommandCallBack;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.neworderlist.param.UpdateOrderParam;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.jdtoast.ToastUtils;

/**
 * 更新订单（楼层订单列表）：optType 4 取消订单，5 确认收货；结果以提示告知用户
 */
public class UpdateOrderBusinessAction extends BaseAction<UpdateOrderParam, BaseEntity> {

    public UpdateOrderBusinessAction() {
        // "updateOrder" is the id this action registers under in BaseAction.
        setId("updateOrder");
    }

    @Override
    public void doRequest(final UpdateOrderParam param) {
        setCommandCallBack(new CommandCallBack<BaseEntity>() {
            @Override
            public void executeCommand(BaseEntity entity) {
                // If the param has no activity, there is no context to show a toast in, so the
                // result is dropped.
                if (param.getActivity() == null) {
                    return;
                }
                // Three outcomes. Code 3 with the cancel optType shows "cancel done". Code 3 with
                // any other optType shows "confirm done". Any other code shows "failed", whatever
                // the optType.
                boolean done = entity.getResultCode() == 3;
                boolean cancel = UpdateOrderParam.OPT_TYPE_CANCEL.equals(param.getOptType());
                ToastUtils.showToastInCenter(param.getActivity(), param.getActivity().getString(done
                        ? (cancel ? R.string.order_list_update_cancel_done : R.string.order_list_update_confirm_done)
                        : R.string.order_list_update_failed));
            }
        });
        getData(param);
    }

    @Override
    public void configHttp(OrderHttpSetting setting, UpdateOrderParam param) {
        if (param != null) {
            // The network layer is allowed to show its own notices to the user for this request.
            setting.setNotifyUser(true);
            // The body carries the app name, the order id and optType. A null param sends none of
            // them.
            setting.putJsonParam(UpdateOrderParam.PARAM_APP_NAME, OrderFunctionIds.SDK_NAME);
            setting.putJsonParam(UpdateOrderParam.PARAM_ORDER_ID, param.getOrderId());
            setting.putJsonParam("optType", param.getOptType());
        }
    }

    @Override
    public BaseEntity parseDataToEntity(JDJSONObject data) {
        // No fields are read from the answer. Any non-null data becomes a plain entity, and null
        // data gives null.
        return data == null ? null : new BaseEntity();
    }

    @Override
    public void parseEncFiled(BaseEntity entity) {
    }

    @Override
    protected BaseEntity createErrorEntity() {
        // On error the entity is also an empty BaseEntity, so the callback decides the outcome
        // from its result code alone.
        return new BaseEntity();
    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse response) {
        return false;
    }

    @Override
    public void clearState(int state) {
    }

    @Override
    public void cancleIO() {
    }
}
