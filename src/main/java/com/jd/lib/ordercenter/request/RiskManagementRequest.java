/*
 * Base for the risk-management user check with function id 1028. Fresh responses become CheckUser
 * objects, and cached JSON is parsed into CheckUser when the registry has a parser and yields null
 * otherwise. sendRequest fills the presenter from an AffirmReceiveParam. Subclasses implement
 * checkUser to start the request.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.affirmreceive.param.AffirmReceiveParam;
import com.jd.lib.ordercenter.core.base.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.model.CheckUser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;

/**
 * 风控请求类
 */
public abstract class RiskManagementRequest extends BaseRequest {
    public RiskManagementRequest() {
        setFunctionId(1028);
    }

    @Override
    protected final NetworkResult newResult() {
        return new CheckUser();
    }

    @Override
    public final NetworkResult loadCachedResult(String cache) {
        NetworkResult result = null;
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        if (parser != null) {
            result = (CheckUser) parser.fromJson(cache, CheckUser.class);
        }
        return result;
    }

    @Override
    public final void sendRequest(ActivityPresenter presenter, RequestParam param) {
        AffirmReceiveParam managementParam = (AffirmReceiveParam) param;
        // A null parameter or presenter skips the whole setup.
        if (managementParam != null && presenter != null) {
            presenter.navigate("riskManagement");
            presenter.release();
            // from is passed under its plain key, while the order id below uses the key that
            // setUpEncFiled builds for "orderId".
            presenter.setParam("from", managementParam.from);
            presenter.setParam(managementParam.setUpEncFiled("orderId"), managementParam.orderId);
            presenter.setEnabled(false);
        }
    }

    public abstract void checkUser(AffirmReceiveParam param);
}
