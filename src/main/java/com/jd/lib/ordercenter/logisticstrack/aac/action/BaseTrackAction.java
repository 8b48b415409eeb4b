/*
 * Shared base for logistics-track requests: it fixes the request type, the result class and JSON
 * parsing, and sets up the presenter for the track page, leaving execute and cancel to subclasses
 * such as OrderTrackAction. These methods are final, so every subclass parses and configures the
 * same way.
 */
package com.jd.lib.ordercenter.logisticstrack.aac.action;

import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackFloorEntity;
import com.jd.lib.ordercenter.logisticstrack.param.TrackParam;

/**
 * 物流信息Action
 */
public abstract class BaseTrackAction extends BaseRequest {

    public BaseTrackAction() {
        setRequestType(1020);
    }

    @Override
    protected final NetworkResult createResult() {
        return new TrackFloorEntity();
    }

    @Override
    public final NetworkResult parseResult(String data) {
        // Returns null, not an empty entity, when no JSON parser is registered.
        TrackFloorEntity entity = null;
        JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
        if (jsonParser != null) {
            entity = (TrackFloorEntity) jsonParser.fromJson(data, TrackFloorEntity.class);
        }
        return entity;
    }

    @Override
    public final void configure(ActivityPresenter presenter, RequestParam requestParam) {
        // A RequestParam of any other type throws ClassCastException here, before the null check
        // runs.
        TrackParam param = (TrackParam) requestParam;
        if (presenter == null || param == null) {
            return;
        }
        presenter.setMode(1);
        presenter.navigate(OrderFunctionIds.LOGISTICS_TRACK);
        presenter.setParam("orderId", param.orderId);
        presenter.setEnabled(false);

    }
}
