package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.param.PurchaseWareCheckParam;

/**
 * 复购入口查询: parses into OftenBuyEntrance.
 */
public abstract class AbstractPurchaseWareTask extends BaseRequest {

    @Override
    protected final NetworkResult createEntity() {
        return new OftenBuyEntrance();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (OftenBuyEntrance) parser.fromJson(data, OftenBuyEntrance.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        if (null == param || null == presenter) {
            return;
        }
        presenter.setFunctionId("purchaseWareCheck");
        presenter.setEnabled(false);
        presenter.setMode(0);
    }

    public abstract void checkPurchaseWare(PurchaseWareCheckParam purchaseWareCheckParam);
}
