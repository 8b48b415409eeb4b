/*
 * Builds the logistics track request for one order and parses the reply into a TrackFloorEntity.
 * configHttp sends only the order id and the SDK identifiers. A null body parses to null, errors
 * get an empty entity, and no response is intercepted first.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackFloorEntity;
import com.jd.lib.ordercenter.logisticstrack.param.OrderTrackPlatformParam;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

public abstract class AbstractOrderTrackPlatformAction extends BaseAction<OrderTrackPlatformParam, TrackFloorEntity> {

    @Override
    public void configHttp(OrderHttpSetting httpSetting, OrderTrackPlatformParam orderTrackPlatformParam) {
        httpSetting.setFunctionId(OrderFunctionIds.LOGISTICS_TRACK);
        httpSetting.putJsonParam("orderId", orderTrackPlatformParam.orderId);
        httpSetting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        httpSetting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        httpSetting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
    }

    @Override
    public void cancleIO() {
    }

    @Override
    public TrackFloorEntity parseDataToEntity(JDJSONObject data) {
        if (data == null) {
            return null;
        }
        String json = data.toString();
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(json, TrackFloorEntity.class);
    }

    @Override
    public void parseEncFiled(TrackFloorEntity entity) {
    }

    @Override
    public void clearState(int flag) {
    }

    @Override
    protected TrackFloorEntity createErrorEntity() {
        return new TrackFloorEntity();
    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse httpResponse) {
        return false;
    }
}
