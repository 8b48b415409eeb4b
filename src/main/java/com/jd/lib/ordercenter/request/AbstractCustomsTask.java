package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.Entity;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.QueryCustomsInfoEntity;
import com.jd.lib.ordercenter.myorderdetail.model.CustomsInfoParam;

/**
 * 清关信息查询: parses into QueryCustomsInfoEntity.
 */
public abstract class AbstractCustomsTask extends BaseRequest {

    @Override
    protected final NetworkResult createEntity() {
        return new QueryCustomsInfoEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (QueryCustomsInfoEntity) parser.fromJson(data, QueryCustomsInfoEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        CustomsInfoParam info = (CustomsInfoParam) param;
        if (null == info || null == presenter) {
            return;
        }
        presenter.setFunctionId("queryCustomsInfo");
        presenter.setParam("orderId", info.orderId);
        presenter.setParam("customsOrder", info.customsOrder);
        presenter.setEnabled(false);
    }

    public abstract void queryCustomsInfo(Entity entity);
}
