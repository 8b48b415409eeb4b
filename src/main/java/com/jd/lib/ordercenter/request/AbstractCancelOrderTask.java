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

/**
 * Abstract base that fixes request type 1029 and the CancelOrderEntity result shape.
 */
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
        // Returns null, not an empty entity, when no JsonParser is registered.
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (CancelOrderEntity) parser.fromJson(data, CancelOrderEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        // Any other BaseParam type fails this cast; a null param or presenter sets nothing.
        CancelOrderEvent together = (CancelOrderEvent) param;
        if (null == together || null == presenter){
            return;
        }
        presenter.setFunctionId(FunctionIds.CANCEL_ORDER);
        presenter.release();
        presenter.setParam(together.setUpEncFiled("orderId"), together.text);
        // A progress of -1 leaves out refundResonId; any other value, including 0, is sent.
        if(together.progress != -1){
            presenter.setParam("refundResonId", together.progress);
        }
        // The max field is sent as a string; pageSource is always 0.
        presenter.setParam("orderType", together.max + "");
        presenter.setParam("pageSource", 0);
        presenter.setMode(1);
        presenter.setEnabled(true);
    }
}
