package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.logisticspath.bean.OrderTrackMapModel;
import com.jd.lib.ordercenter.logisticspath.bean.OrderTrackMapParam;

/**
 * 物流轨迹地图: parses into OrderTrackMapModel.
 */
public abstract class OrderTrackMapRequest extends BaseRequest {

    @Override
    protected final NetworkResult createEntity() {
        return new OrderTrackMapModel();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (OrderTrackMapModel) parser.fromJson(data, OrderTrackMapModel.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        OrderTrackMapParam mapParam = (OrderTrackMapParam) param;
        if (null == mapParam || null == presenter) {
            return;
        }
        presenter.setFunctionId("orderTrackMap");
        presenter.setParam("orderId", mapParam.orderId);
        presenter.setEnabled(false);
        presenter.setMode(1);
    }

    public abstract void executeTrackMap(OrderTrackMapParam param);
}
