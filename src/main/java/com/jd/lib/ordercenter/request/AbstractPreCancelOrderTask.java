package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.model.PreCancelParam;

/**
 * 取消订单前置查询: the pre-cancel request, which parses into ApplyForRefundEntity.
 */
public abstract class AbstractPreCancelOrderTask extends BaseRequest {

    @Override
    protected final NetworkResult createEntity() {
        return new ApplyForRefundEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (ApplyForRefundEntity) parser.fromJson(data, ApplyForRefundEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        PreCancelParam info = (PreCancelParam) param;
        if (null == info || null == presenter) {
            return;
        }
        presenter.setFunctionId(OrderFunctionIds.PRE_CANCEL);
        presenter.release();
        presenter.setParam(info.setUpEncFiled("orderId"), info.orderId);
        presenter.setParam("buttonFrom", "1");
        presenter.setParam("isDuoBaoDao", false);
        presenter.setEnabled(true);
    }
}
