/*
 * Receives the stock rotation request's result for NewOrderDetailPresenter. It copies the
 * available and unavailable ware texts and lists into the presenter's OrderDetailContext, then
 * posts an od_in_stock event, which OrderDetailPresenter turns into the stock dialog by reading
 * those fields back. The fields must be written before the event is posted. A cancelled request
 * posts od_in_stock_on_error instead.
 */
package com.jd.lib.ordercenter.neworderdetail;

import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.entity.StockRotationWareListEntity;
import com.jd.lib.ordercenter.request.StockRotationTask;

import java.util.ArrayList;

final class StockRotationCallback implements StockRotationTask.StockRotationListener {

	final NewOrderDetailPresenter presenter;

	StockRotationCallback(NewOrderDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onSuccess(StockRotationWareListEntity stockRotationWareInfo) {
		// A null result writes nothing and posts no event, so no stock dialog appears.
		if (stockRotationWareInfo != null) {
			((OrderDetailContext) presenter.getEngine()).availableStockText = stockRotationWareInfo.availableStockText;
			((OrderDetailContext) presenter.getEngine()).availableStockList = stockRotationWareInfo.availableStockList == null ? new ArrayList<WareInfo>() : stockRotationWareInfo.availableStockList;
			((OrderDetailContext) presenter.getEngine()).noAvailableStockText = stockRotationWareInfo.noAvailableStockText;
			((OrderDetailContext) presenter.getEngine()).noAvailableStockList = stockRotationWareInfo.noAvailableStockList == null ? new ArrayList<WareInfo>() : stockRotationWareInfo.noAvailableStockList;
			String message = stockRotationWareInfo.noAvailableStockToast;
			// The unavailable-stock toast becomes the event message, and the stock dialog shows it
			// as its toast argument.
			NewOrderDetailPresenter.postEvent(presenter.createEvent("od_in_stock", message));
		}
	}

	@Override
	public final void onCancelled() {
		// OrderDetailPresenter handles this by showing the stock dialog with empty texts, null
		// lists and an error message.
		NewOrderDetailPresenter.postEvent(presenter.createEvent("od_in_stock_on_error"));
	}
}
