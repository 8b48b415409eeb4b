/*
 * Builds the order detail request for one order and parses the reply into an
 * OrderDetailPlatformEntity. configHttp turns off user notification, sets the detail function id,
 * and sends the client IP, order id and SDK identifiers with effect 1. A null setting or event
 * skips all of this. A null JSON body parses to null, createErrorEntity returns an empty entity,
 * and onEndForHandlingFirstly never intercepts a response.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailPlatformEntity;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailPlatformEvent;
import com.jd.lib.ordercenter.utils.IPUtils;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

public abstract class AbstractOrderDetailPlatformAction extends BaseAction<OrderDetailPlatformEvent, OrderDetailPlatformEntity> {

    @Override
    public void configHttp(OrderHttpSetting httpSetting, OrderDetailPlatformEvent orderDetailPlatformParam) {
        // Both arguments are checked, so a null setting is tolerated here.
        if (httpSetting == null || orderDetailPlatformParam == null) {
            return;
        }
        httpSetting.setNotifyUser(false);
        httpSetting.setFunctionId(OrderFunctionIds.ORDER_DETAIL);
        // The IP is read while the request is being built, so each call sends the address current
        // at that moment.
        httpSetting.putJsonParam("clientIp", IPUtils.getClientIpAddress());
        httpSetting.putJsonParam("orderId", orderDetailPlatformParam.orderId);
        httpSetting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        httpSetting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        httpSetting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
        httpSetting.setEffect(1);
    }

    @Override
    public void cancleIO() {
    }

    @Override
    public OrderDetailPlatformEntity parseDataToEntity(JDJSONObject data) {
        if (data == null) {
            return null;
        }
        String json = data.toString();
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(json, OrderDetailPlatformEntity.class);
    }

    @Override
    public void parseEncFiled(OrderDetailPlatformEntity entity) {
    }

    @Override
    public void clearState(int flag) {
    }

    @Override
    protected OrderDetailPlatformEntity createErrorEntity() {
        return new OrderDetailPlatformEntity();
    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse httpResponse) {
        return false;
    }
}
