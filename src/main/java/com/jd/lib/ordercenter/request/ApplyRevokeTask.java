/*
 * Revokes a rights claim on an order. buildRequest fills the presenter with the revoke function id
 * and the order, confirm and revoke ids, then enables it in mode 0. parse turns the JSON reply
 * into an ApplyRevokeEntity through the parser held by the module registry. The class is abstract,
 * so it is only used through a concrete subclass.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyRevokeEntity;
import com.jd.lib.ordercenter.myorderdetail.model.ApplyRevokeParam;

/**
 * 按订单撤销维权
 */
public abstract class ApplyRevokeTask extends BaseRequest {

	public ApplyRevokeTask() {
		setRequestCode(1021);
	}

	@Override
	public final NetworkResult parse(String response) {
		NetworkResult result = null;
		// With no JSON parser registered, parse returns null instead of an entity.
		JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
		if (parser != null) {
			result = (ApplyRevokeEntity) parser.fromJson(response, ApplyRevokeEntity.class);
		}
		return result;
	}

	@Override
	protected final NetworkResult createEmptyResult() {
		return new ApplyRevokeEntity();
	}

	@Override
	public final void buildRequest(ActivityPresenter presenter, RequestParam params) {
		ApplyRevokeParam model = (ApplyRevokeParam) params;
		// A null param or a null presenter returns before anything is set, so the presenter keeps
		// its previous state.
		if (model == null) {
			return;
		}
		if (presenter == null) {
			return;
		}
		presenter.navigate(FunctionIds.APPLY_REVOKE);
		presenter.setParam("orderId", model.orderId);
		presenter.setParam("confirm", model.confirm);
		presenter.setParam("revokeId", model.revokeId);
		presenter.setEnabled(true);
		presenter.setMode(0);
	}

}
