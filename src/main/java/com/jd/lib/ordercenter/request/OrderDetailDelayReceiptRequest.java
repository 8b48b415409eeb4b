/*
 * Requests a delayed receipt under request type 1031: fillParams sends orderId and
 * delayReceiptType from a DelayReceiptParam, and parseEntity decodes an
 * OrderDetailDelayReceiptEntity via the registry's JsonParser, returning null without one.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.OrderDetailDelayReceiptEntity;
import com.jd.lib.ordercenter.myorderdetail.model.DelayReceiptParam;

public abstract class OrderDetailDelayReceiptRequest extends BaseRequest {
    {
        setRequestType(1031);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new OrderDetailDelayReceiptEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (OrderDetailDelayReceiptEntity) parser.fromJson(data, OrderDetailDelayReceiptEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        DelayReceiptParam textHolder = (DelayReceiptParam) param;
        if (null == textHolder || null == presenter) {
            return;
        }
        // The function id is the literal "worldwidePopDelayRec".
        presenter.setFunctionId("worldwidePopDelayRec");
        presenter.setParam("orderId", textHolder.orderId);
        // delayReceiptType is passed through unchanged; no range check is done here, so callers
        // must supply a valid value.
        presenter.setParam("delayReceiptType", textHolder.delayReceiptType);
        presenter.setEnabled(false);
        presenter.setMode(1);
    }
}
