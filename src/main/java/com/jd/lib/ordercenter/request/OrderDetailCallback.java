/*
 * Validates an order-detail reply and loads it into the page's OrderDetailContext. It then tells
 * the page, through OrderDetailTask, whether to show the detail or the failure state. The reply
 * must carry non-empty floor rules and business data. That business data is turned back into JSON
 * and parsed into LgBusiData, which must in turn supply floors, order info and a non-empty ware
 * list. Apart from errorLogin, context fields are written only after both checks pass, so a
 * rejected reply leaves earlier data in place.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.FlagUtils;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;
import com.jd.lib.ordercenter.neworderdetail.entity.LgBusiData;
import com.jd.lib.ordercenter.neworderdetail.entity.LgOrderDetailEntity;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailRequestEvent;
import com.weltetia.common.entity.DesCommonUtils;

final class OrderDetailCallback implements ResultCallback {
	final OrderDetailRequestEvent param;
	final OrderDetailTask task;

	OrderDetailCallback(OrderDetailTask task,
										OrderDetailRequestEvent param) {
		this.task = task;
		this.param = param;
	}

	@Override
	public final void onResult(Object result) {
		LgOrderDetailEntity lgOrderDetailEntity = (LgOrderDetailEntity) result;
		if (this.param != null) {

			switch (lgOrderDetailEntity.getResultCode()) {
				case 3:
					try {
						OrderDetailContext detailContext = param.engine;

						// A null engine means there is no page to update, so the reply is dropped
						// without any event.
						if (detailContext == null || lgOrderDetailEntity == null) {
							return;
						}

						// Written before the validity checks, so the flag reflects this reply even
						// when the rest of it is rejected.
						detailContext.errorLogin = lgOrderDetailEntity.isErrorLogin;

						// A login error skips all validation and still goes through
						// showOrderDetail, which marks the context loaded. errorLogin is the only
						// field updated in that case.
						if (lgOrderDetailEntity.isErrorLogin) {
							OrderDetailTask.showOrderDetail(detailContext);

							return;
						}

						boolean invalid = lgOrderDetailEntity == null ||
								lgOrderDetailEntity.ruleData == null
								|| lgOrderDetailEntity.ruleData.floorRuleInfoList == null
								|| lgOrderDetailEntity.ruleData.floorRuleInfoList.isEmpty() || lgOrderDetailEntity.busiData == null;

						if (invalid) {
							OrderDetailTask.showOrderInfoFailed(detailContext);

							return;
						}

						// Stays null when no JSON parser is registered, and the next check treats
						// that as invalid.
						LgBusiData lgBusiData = null;
						JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
						if (parser != null) {
							// busiData is turned into a JSON string and parsed again into the
							// typed LgBusiData. The raw object is still kept on the context below.
							lgBusiData = parser.fromJson(lgOrderDetailEntity.busiData.toJSONString(), LgBusiData.class);
						}

						invalid = lgBusiData == null || lgBusiData.flList == null || lgBusiData.orderInfo == null
								|| lgBusiData.wareInfoList == null || lgBusiData.wareInfoList.isEmpty();
						if (invalid) {
							OrderDetailTask.showOrderInfoFailed(detailContext);

							return;
						}

						detailContext.busiData = lgOrderDetailEntity.busiData;
						detailContext.notificationMap = lgOrderDetailEntity.notificationMap;
						detailContext.setFloorList(lgBusiData.flList);
						detailContext.orderInfo = lgBusiData.orderInfo;
						detailContext.setWareInfoList(lgBusiData.wareInfoList);
						detailContext.floorRuleInfoList = lgOrderDetailEntity.ruleData.floorRuleInfoList;
						detailContext.shopInfoMap = new ShopInfoMap(lgBusiData.shopInfoMap);

						// Address and customer name are decrypted with 3DES when the order's flag
						// says they are encrypted. On any decryption error both are blanked
						// instead of failing the whole page.
						if (FlagUtils.isTrue(detailContext.orderInfo.isRiskInfoEncrypt)) {
							try {
								detailContext.orderInfo.address = DesCommonUtils.decryptThreeDESECB(detailContext.orderInfo.address, DesCommonUtils.key);
								detailContext.orderInfo.customerName = DesCommonUtils.decryptThreeDESECB(detailContext.orderInfo.customerName, DesCommonUtils.key);
							} catch (Exception decryptError) {
								detailContext.orderInfo.address = "";
								detailContext.orderInfo.customerName = "";
							}
						}

						OrderDetailTask.showOrderDetail(detailContext);
					} catch (Exception e) {
						// Anything thrown in the steps above ends in the failure event.
						OrderDetailTask.showOrderInfoFailed(param.engine);
					}

					break;

				default:
					/*
					 * 接口返回失败
					 * */
					OrderDetailTask.showOrderInfoFailed(param.engine);
					break;
			}
		}
	}
}
