/*
 * Sends the modify-order call under request type 1013: fillParams passes only the
 * ModifyOrderParam's orderId under its plain key, and parseEntity decodes a ModifyOrderEntity
 * using the registry's JsonParser, yielding null when the registry has none.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.ModifyOrderEntity;
import com.jd.lib.ordercenter.myorderdetail.model.ModifyOrderParam;

public abstract class ModifyOrderRequest extends BaseRequest {
    {
        setRequestType(1013);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new ModifyOrderEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (ModifyOrderEntity) parser.fromJson(data, ModifyOrderEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        ModifyOrderParam textHolder = (ModifyOrderParam) param;
        // A null param or presenter returns before the function id is set, leaving the presenter
        // untouched.
        if (null == textHolder || null == presenter) {
            return;
        }
        presenter.setFunctionId(FunctionIds.MODIFY_ORDER);
        presenter.setParam("orderId", textHolder.orderId);
        // Mode 0 matches the list requests, while most detail requests in this package use mode 1.
        presenter.setMode(0);
        presenter.setEnabled(false);
    }
}
