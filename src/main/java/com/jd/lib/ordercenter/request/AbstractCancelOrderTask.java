/*
 * Builds the cancel-order call: each instance is tagged with request type 1029, fillParams copies
 * a CancelOrderEvent into the presenter, and parseEntity turns the reply text into a
 * CancelOrderEntity through the registry's shared JsonParser. The three overrides are final, so
 * subclasses cannot change how this request is built or parsed.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelOrderEntity;
import com.jd.lib.ordercenter.neworderdetail.event.CancelOrderEvent;

public abstract class AbstractCancelOrderTask extends BaseRequest {
    {
        setRequestType(1029);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new CancelOrderEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        // The parser is looked up on every call; when the registry has none, the result is null
        // rather than an empty CancelOrderEntity.
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (CancelOrderEntity) parser.fromJson(data, CancelOrderEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        // A null param passes the cast and reaches the early return, while a param of another
        // BaseParam type throws ClassCastException here, before any presenter call.
        CancelOrderEvent cancelParam = (CancelOrderEvent) param;
        if (null == cancelParam || null == presenter){
            return;
        }
        presenter.setFunctionId(FunctionIds.CANCEL_ORDER);
        presenter.release();
        // The key comes from the event's setUpEncFiled("orderId") rather than the literal, and
        // release() runs just before it, as in the delete and stock-state requests.
        presenter.setParam(cancelParam.setUpEncFiled("orderId"), cancelParam.orderId);
        // A refundResonId of -1 leaves it out; any other value, including 0, is sent.
        if(cancelParam.refundResonId != -1){
            presenter.setParam("refundResonId", cancelParam.refundResonId);
        }
        // orderType is sent as a string; pageSource is always 0.
        presenter.setParam("orderType", cancelParam.orderType + "");
        presenter.setParam("pageSource", 0);
        presenter.setMode(1);
        presenter.setEnabled(true);
    }
}
