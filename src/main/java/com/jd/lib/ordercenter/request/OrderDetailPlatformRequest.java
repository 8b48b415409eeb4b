/*
 * Loads platform order detail under request type 1015. fillParams sends orderId and a mainSwitch
 * flag from an OrderDetailPlatformEvent, and parseEntity maps the reply into an
 * OrderDetailPlatformEntity through the registry's JsonParser, returning null when none is
 * registered.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailPlatformEntity;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailPlatformEvent;

public abstract class OrderDetailPlatformRequest extends BaseRequest {
    {
        setRequestType(1015);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new OrderDetailPlatformEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (OrderDetailPlatformEntity) parser.fromJson(data, OrderDetailPlatformEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        OrderDetailPlatformEvent platformParam = (OrderDetailPlatformEvent) param;
        if (null == presenter || null == platformParam){
            return;
        }
        presenter.setEnabled(true);
        presenter.setParam("orderId", platformParam.orderId);
        presenter.setMode(1);
        // The boolean becomes a string: true sends "1", false sends "0".
        presenter.setParam("mainSwitch", platformParam.mainSwitch ? "1" : "0");
        // The function id is set last here and comes from OrderFunctionIds rather than the
        // FunctionIds class the other requests use.
        presenter.setFunctionId(OrderFunctionIds.ORDER_DETAIL);
    }
}
