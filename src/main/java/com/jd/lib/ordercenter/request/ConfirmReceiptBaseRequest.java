/*
 * Base for the confirm-receipt call with function id 1008. It creates ConfirmReceiptPageResult
 * objects for fresh responses, rebuilds one from cached JSON through the registry's parser, and
 * fills the presenter with the target and the order id before releasing it. ConfirmReceiptRequest
 * builds on it by adding the callback and helper.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.success.receiving.interactor.ConfirmReceiptPageResult;
import com.jd.lib.ordercenter.affirmreceive.param.ConfirmReceiptParam;
import com.jd.lib.ordercenter.core.base.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.constants.FunctionIds;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;

/**
 * 确认收货
 */
public abstract class ConfirmReceiptBaseRequest extends BaseRequest {
    public ConfirmReceiptBaseRequest() {
        // 1008 :确认收货
        setFunctionId(1008);
    }

    @Override
    protected final NetworkResult newResult() {
        return new ConfirmReceiptPageResult();
    }

    @Override
    public final NetworkResult loadCachedResult(String cache) {
        NetworkResult result = null;
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        if (parser != null) {
            result = (ConfirmReceiptPageResult) parser.fromJson(cache, ConfirmReceiptPageResult.class);
        }
        return result;
    }

    @Override
    public final void sendRequest(ActivityPresenter presenter, RequestParam param) {
        ConfirmReceiptParam confirmParam = (ConfirmReceiptParam) param;
        // Nothing is sent unless the parameter, its state and the presenter are all present,
        // because the order id is read from the state.
        if (confirmParam != null && confirmParam.state != null && presenter != null) {
            presenter.navigate(FunctionIds.CONFIRM_RECEIPT_PAGE);
            presenter.setParam(confirmParam.setUpEncFiled("orderId"), confirmParam.state.getOrderId());
            presenter.release();
        }
    }
}
