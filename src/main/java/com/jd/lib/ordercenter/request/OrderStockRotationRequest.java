/*
 * Sends the stock-apply call for an order under request type 1030: fillParams passes the
 * OrderStockRotationParam's orderId under its plain key, and parseEntity decodes an
 * OrderStockRotationEntity using the registry's JsonParser, returning null when the registry has
 * none.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.OrderStockRotationEntity;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.myorderdetail.model.OrderStockRotationParam;

public abstract class OrderStockRotationRequest extends BaseRequest {
    {
        setRequestType(1030);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new OrderStockRotationEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (OrderStockRotationEntity) parser.fromJson(data, OrderStockRotationEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        OrderStockRotationParam textHolder = (OrderStockRotationParam) param;
        if (null == textHolder || null == presenter) {
            return;
        }
        // The function id is OrderDetailModel.FID_STOCK_APPLY, taken from the detail model rather
        // than FunctionIds.
        presenter.setFunctionId(OrderDetailModel.FID_STOCK_APPLY);
        presenter.setParam("orderId", textHolder.orderId);
        // Disabled with mode 1, the same pair used by the delay-receipt and add-invoice requests.
        presenter.setEnabled(false);
        presenter.setMode(1);
    }
}
