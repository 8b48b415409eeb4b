/*
 * Builds the pre-cancel request for an order and parses the reply into an ApplyForRefundEntity.
 * The constructor registers the pre-cancel function id as the action id, and configHttp sets the
 * same id on the request. configHttp also sends the order id, fixed buttonFrom and isDuoBaoDao
 * values and the SDK identifiers. User notification is turned on for this request. A null body
 * parses to null, and errors yield an empty entity.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.param.PreCancelOrderParam;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

public abstract class AbstractPreCancelOrderAction extends BaseAction<PreCancelOrderParam, ApplyForRefundEntity> {


    /**
     * The same id serves as the action id here and as the request's function id in configHttp.
     */
    public AbstractPreCancelOrderAction() {
        setId(OrderFunctionIds.PRE_CANCEL);
    }

    @Override
    public void configHttp(OrderHttpSetting httpSetting, PreCancelOrderParam param) {
        // A null param leaves the setting unchanged, including its notify-user flag.
        if (param == null) {
            return;
        }
        httpSetting.setFunctionId(OrderFunctionIds.PRE_CANCEL);
        httpSetting.putJsonParam("orderId", param.orderId);
        // Both values are fixed for every call and do not depend on the param.
        httpSetting.putJsonParam("buttonFrom", "2");
        httpSetting.putJsonParam("isDuoBaoDao", false);
        httpSetting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        httpSetting.putJsonParam("sdkVersion",OrderFunctionIds.SDK_VERSION);
        httpSetting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        httpSetting.setNotifyUser(true);
    }

    @Override
    public void cancleIO() {
    }

    @Override
    public ApplyForRefundEntity parseDataToEntity(JDJSONObject data) {
        if (data == null) {
            return null;
        }
        String json = data.toString();
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(json, ApplyForRefundEntity.class);
    }

    @Override
    public void parseEncFiled(ApplyForRefundEntity entity) {
    }

    @Override
    public void clearState(int flag) {
    }

    @Override
    protected ApplyForRefundEntity createErrorEntity() {
        return new ApplyForRefundEntity();
    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse httpResponse) {
        return false;
    }
}
