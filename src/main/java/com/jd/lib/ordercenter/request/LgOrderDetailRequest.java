/*
 * Loads order detail under request type 1014. fillParams sends orderId, from and isPublish from an
 * OrderDetailRequestEvent together with the device position read from LocManager, and parseEntity
 * turns the reply into an LgOrderDetailEntity through the registry's JsonParser, returning null if
 * none is registered.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.neworderdetail.entity.LgOrderDetailEntity;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailRequestEvent;
import com.weltetia.common.lbs.LocManager;

public abstract class LgOrderDetailRequest extends BaseRequest {
    {
        setRequestType(1014);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new LgOrderDetailEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (LgOrderDetailEntity) parser.fromJson(data, LgOrderDetailEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        OrderDetailRequestEvent textHolder = (OrderDetailRequestEvent) param;
        if (null == presenter || null == textHolder){
            return;
        }
        // The function id is the literal "orderDetailInfo" rather than a constant.
        presenter.setFunctionId("orderDetailInfo");
        presenter.setParam("orderId", textHolder.orderId);
        presenter.setParam("from", textHolder.from);
        presenter.setParam("isPublish", textHolder.isPublish);
        // Longitude and latitude are read from LocManager's static fields when fillParams runs, so
        // a position updated afterwards is not in this request.
        presenter.setParam("lngx", LocManager.longi);
        presenter.setParam("laty", LocManager.lati);
        presenter.setEnabled(false);
        presenter.setMode(1);
    }
}
