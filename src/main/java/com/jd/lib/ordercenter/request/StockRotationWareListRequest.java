/*
 * Base for the exchangeable-ware list query with function id 1024. Fresh responses become
 * StockRotationWareListEntity objects, and cached JSON is parsed into that type through the
 * registry's parser. sendRequest points the presenter at OrderDetailModel.FID_STOCK_LIST with the
 * order id from a StockRotationEvent. Subclasses implement queryStockRotation.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.neworderdetail.entity.StockRotationWareListEntity;
import com.jd.lib.ordercenter.neworderdetail.event.StockRotationEvent;

/**
 * 获取可换货商品列表接口
 */
public abstract class StockRotationWareListRequest extends BaseRequest {
    public StockRotationWareListRequest() {
        setFunctionId(1024);
    }

    @Override
    protected final NetworkResult newResult() {
        return new StockRotationWareListEntity();
    }

    @Override
    public final NetworkResult loadCachedResult(String cache) {
        NetworkResult result = null;
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        if (parser != null) {
            result = (StockRotationWareListEntity) parser.fromJson(cache, StockRotationWareListEntity.class);
        }
        return result;
    }

    @Override
    public final void sendRequest(ActivityPresenter presenter, RequestParam param) {
        StockRotationEvent event = (StockRotationEvent) param;
        if (event != null && presenter != null) {
            presenter.navigate(OrderDetailModel.FID_STOCK_LIST);
            presenter.release();
            // The order id key is the one setUpEncFiled returns for "orderId", and it is set after
            // release.
            presenter.setParam(event.setUpEncFiled("orderId"), event.orderId);
        }
    }

    public abstract void queryStockRotation(StockRotationEvent data);
}
