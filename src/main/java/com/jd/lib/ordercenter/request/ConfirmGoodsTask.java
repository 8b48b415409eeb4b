/*
 * Sends the confirm-receipt request. request casts the parameter, binds a ConfirmGoodsCallback to
 * this task and it, and executes in the default mode. No parser is set here.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.network.config.RequestMode;
import com.jd.lib.ordercenter.mygoodsorderlist.param.ConfirmGoodsParam;

/**
 *
 * @Description: 确认收货工具
 **/

public final class ConfirmGoodsTask extends ConfirmGoodsRequest {

	@Override
	public final void release() {
		// nothing
	}

	@Override
	public final void request(RequestParam requestParam) {
		ConfirmGoodsParam param = (ConfirmGoodsParam) requestParam;
		setCallback(new ConfirmGoodsCallback(this, param));
		execute(param, RequestMode.DEFAULT);
	}
}
