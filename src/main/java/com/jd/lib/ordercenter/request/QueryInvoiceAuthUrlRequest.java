/*
 * Base for the invoice authorization query with function id 1026. Fresh responses become
 * QueryInvoiceAuthUrlEntity objects, cached JSON is parsed into the same type through the
 * registry's parser, and sendRequest fills the presenter from an InvoiceAuthUrlEvent. Subclasses
 * implement queryInvoiceAuthUrl to start the query.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.neworderdetail.entity.QueryInvoiceAuthUrlEntity;
import com.jd.lib.ordercenter.neworderdetail.event.InvoiceAuthUrlEvent;

/**
 * 获取授权信息
 */
public abstract class QueryInvoiceAuthUrlRequest extends BaseRequest {
    public QueryInvoiceAuthUrlRequest() {
        // 1026 :获取授权信息
        setFunctionId(1026);
    }

    @Override
    protected final NetworkResult newResult() {
        return new QueryInvoiceAuthUrlEntity();
    }

    @Override
    public final NetworkResult loadCachedResult(String cache) {
        NetworkResult result = null;
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        if (parser != null) {
            result = (QueryInvoiceAuthUrlEntity) parser.fromJson(cache, QueryInvoiceAuthUrlEntity.class);
        }
        return result;
    }

    @Override
    public final void sendRequest(ActivityPresenter presenter, RequestParam param) {
        // The generic parameter must be an InvoiceAuthUrlEvent; another type throws
        // ClassCastException, while null skips the presenter setup.
        InvoiceAuthUrlEvent event = (InvoiceAuthUrlEvent) param;
        if (event != null && presenter != null) {
            presenter.navigate("queryInvoiceAuthUrl");
            presenter.release();
            presenter.setMode(1);
            presenter.setEnabled(false);
            // The order id goes under the key that setUpEncFiled returns for "orderId", not under
            // the plain name.
            presenter.setParam(event.setUpEncFiled("orderId"), event.orderId);
        }
    }

    public abstract void queryInvoiceAuthUrl(InvoiceAuthUrlEvent event);
}
