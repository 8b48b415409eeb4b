/*
 * Request action that fetches order-center configuration for one location. It sends the location
 * and SDK fields with effect 0 and no user notification, then maps the reply to a ConfigMsgEntity.
 * A null param or null reply leaves nothing set or returns null.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.parse.IJsonParse;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.ConfigMsgEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetConfigmsgParam;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

public abstract class AbstractGetConfigMsgAction extends BaseAction<GetConfigmsgParam, ConfigMsgEntity> {

    public AbstractGetConfigMsgAction() {
        setId(OrderFunctionIds.ORDER_CONFIG);
    }

    @Override
    public void configHttp(OrderHttpSetting setting, GetConfigmsgParam configMsgParam) {
        // With a null param nothing is set, including the function id.
        if (configMsgParam != null) {
            setting.setFunctionId(OrderFunctionIds.ORDER_CONFIG);
            setting.setEffect(0);
            setting.setNotifyUser(false);
            // location is the only value taken from the param.
            setting.putJsonParam("location", configMsgParam.getLocation());
            setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
            setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
            setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        }
    }

    @Override
    protected ConfigMsgEntity createErrorEntity() {

        return new ConfigMsgEntity();
    }

    @Override
    public ConfigMsgEntity parseDataToEntity(JDJSONObject jdJsonObject) {
        // Null data yields null.
        if (jdJsonObject == null) {
            return null;
        }
        jdJsonObject.containsKey("showOrderSearch");
        IJsonParse jsonParser = UtilFactory.getInstance().getJsonParser();
        // If no JSON parser is registered, null is returned instead of throwing.
        if (jsonParser != null) {
            return jsonParser.parseJsonToObject(jdJsonObject.toString(),
                    ConfigMsgEntity.class);
        }
        return null;
    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse httpResponse) {
        // Always false; no response is filtered here.
        return false;
    }

    @Override
    public void clearState(int i) {

    }

}
