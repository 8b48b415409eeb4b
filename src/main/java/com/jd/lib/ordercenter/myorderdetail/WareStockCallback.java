/*
 * Receives the stock query result started by WareStockHelper and reacts to it. A ware id of zero
 * or less means a batch query, whose stock code either posts a refresh event, posts a
 * partial-stock dialog runnable or shows a notice dialog. A positive id hands the result to
 * WareStockHelper.handleSingleWareStock. A failure always posts a StockRefreshEvent, so
 * subscribers refresh in either case.
 */
package com.jd.lib.ordercenter.myorderdetail;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderStockStateEntity;
import com.jd.lib.ordercenter.request.StockStateTask;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

import java.util.ArrayList;
import java.util.List;

final class WareStockCallback implements StockStateTask.StockStateListener {
	final long wareId;
	/**
	 * Takes the source string given to queryStockWithList; pageId takes its eventId.
	 */
	final String statPrefix;
	final String pageId;
	final BaseActivity activity;
	final String orderNo;
	final int sourceType;
	final List wareList;
	/**
	 * Takes the type argument of the query; queryStockByWareId passes -1.
	 */
	final int actionType;

	WareStockCallback(long wareId, String statPrefix, String pageId, BaseActivity activity, String orderNo, int sourceType, List wareList, int actionType) {
		this.wareId = wareId;
		this.statPrefix = statPrefix;
		this.pageId = pageId;
		this.activity = activity;
		this.orderNo = orderNo;
		this.sourceType = sourceType;
		this.wareList = wareList;
		this.actionType = actionType;
	}

	@Override
	public final void onSuccess(OrderStockStateEntity orderStockStateEntity) {
		// 防止output NPE， 应该不会出现空， 只是以防万一
		if (orderStockStateEntity.availableWareList == null) {
			orderStockStateEntity.availableWareList = new ArrayList<>();
		}
		if (orderStockStateEntity.noAvailableWareList == null) {
			orderStockStateEntity.noAvailableWareList = new ArrayList<>();
		}
		if (orderStockStateEntity.soldOutWareInfo == null) {
			orderStockStateEntity.soldOutWareInfo = new WareInfo();
		}
		if (wareId <= 0) {
			// 批量查询
			final String popString = OrderHelper.joinWareIds(orderStockStateEntity.availableWareList);
			// Builds the tag as statPrefix, the joined available ware ids and pageId, separated by
			// underscores.
			final String wareIdsTag = statPrefix + "_" + popString + "_" + pageId;
			// Codes other than 1, 2 and 3 are ignored for batch queries.
			switch (orderStockStateEntity.stockCode) {
				case 1:
					OrderEventBus.getInstance().post(new WareStockHelper.StockRefreshEvent(orderNo, sourceType, wareList));
					break;
				case 2:
					if (activity != null) {
						activity.post(
								new StockDialogRunnable(
										activity,
										orderStockStateEntity.message,
										orderStockStateEntity.availableWareList,
										orderStockStateEntity.noAvailableWareList,
										sourceType,
										wareIdsTag,
										actionType,
										orderNo,
										pageId
								)
						);
						// Source types 1, 2 and 4 record the partial-stock exposure; type 3 does
						// not.
						if (sourceType == 4 || sourceType == 1 || sourceType == 2) {
							MtaStats.sendExposure(activity, 10, "Orderdetail_BuyAgainParts_New");
						}
					}
					break;
				case 3:
					if (activity == null) {
						break;
					}
					// Each source type records its own exposure, and type 2 records two events.
					if (sourceType == 4 || sourceType == 1) {
						MtaStats.sendExposure(activity, 10, "Orderdetail_AllGoodsOff_New");
					} else if (sourceType == 2) {
						MtaStats.sendExposureWithLabel(activity, 0, "OrderList_AllGoodsOff", "");
						MtaStats.sendExposure(activity, 10, "Orderdetail_AllGoodsOff_New");
					} else if (sourceType == 3) {
						MtaStats.sendExposureWithLabel(activity, 6, "OrderListSearch_AllGoodsOff", "");
					}
					// A failure to build or show the dialog is only printed, so the callback never
					// throws from here.
					try {
						JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(activity, orderStockStateEntity.message, activity.getString(R.string.lib_oc_ok));
						dialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
		} else {
			// 单个ware
			WareStockHelper.handleSingleWareStock(activity, orderNo, wareId, orderStockStateEntity.stockCode,
					orderStockStateEntity.message, orderStockStateEntity.noAvailableWareList,
					orderStockStateEntity.soldOutWareInfo, sourceType);
		}
	}

	@Override
	public final void onFailure() {
		// The event form follows the query kind: batch failures carry the ware list, single
		// failures carry the ware id.
		if (wareId <= 0) {
			OrderEventBus.getInstance().post(new WareStockHelper.StockRefreshEvent(orderNo, sourceType, wareList));
		} else {
			OrderEventBus.getInstance().post(new WareStockHelper.StockRefreshEvent(orderNo, wareId, sourceType));
		}
	}
}
