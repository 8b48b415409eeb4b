/*
 * Sends the add-invoice call under request type 1032, passing only the event's orderId, and parses
 * the reply into an OrderDetailAddInvoiceEntity through the registry's JsonParser, or null when
 * none is registered.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailAddInvoiceEntity;
import com.jd.lib.ordercenter.neworderdetail.event.AddInvoiceEvent;

public abstract class OrderDetailAddInvoiceRequest extends BaseRequest {
    {
        setRequestType(1032);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new OrderDetailAddInvoiceEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (OrderDetailAddInvoiceEntity) parser.fromJson(data, OrderDetailAddInvoiceEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        // A null event passes the cast and returns early; an event of another type throws
        // ClassCastException.
        AddInvoiceEvent event = (AddInvoiceEvent) param;
        if (null == event || null == presenter) {
            return;
        }
        // The function id literal "addInvoiceWeChat" is not drawn from FunctionIds.
        presenter.setFunctionId("addInvoiceWeChat");
        presenter.setParam("orderId", event.orderId);
        presenter.setEnabled(false);
        presenter.setMode(1);
    }
}
