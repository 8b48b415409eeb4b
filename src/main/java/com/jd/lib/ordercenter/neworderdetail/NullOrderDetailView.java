/*
 * A do-nothing implementation of NewOrderDetailView. OrderDetailPresenter.createNullObject returns
 * it as the presenter's null UI object. Every void callback has an empty body, so calls made
 * through it have no effect. The two methods that return values give fixed answers: isRetain is
 * false and getLayoutManager is null.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.support.v7.widget.LinearLayoutManager;

import com.jd.lib.ordercenter.core.bean.ApplyForRefundBusinessEntity;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so one instance behaves the same however many calls it gets and in any order.
 */
public final class NullOrderDetailView implements NewOrderDetailView {
	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void showToast(String msg) {

	}

	public boolean isRetain() {
		return false;
	}


	@Override
	public void showWechatInvoiceResult(byte invoiceType, OrderDetailEvent event) {

	}

	@Override
	public void setNeedRefresh(boolean needRefresh) {

	}

	@Override
	public void refreshAfterDelay(int delay) {

	}

	@Override
	public void showBottomButtons(int count) {

	}

	@Override
	public void showDeleteButton(OrderButtonEntity button) {

	}

	@Override
	public void addOrderButton(OrderButtonEntity buttonEntity, boolean isHighlight, int leftMargin) {

	}

	@Override
	public void trackButtonClick(OrderButtonEntity button) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showFloors(List<BaseOrderDetailTemplate> orderDetailTemplates) {

	}

	@Override
	public void showFloorsAndScroll(List<BaseOrderDetailTemplate> orderDetailTemplates, int layoutPosition) {

	}

	@Override
	public void showEmptyView() {

	}

	@Override
	public void showNoOrderDialog() {

	}

	@Override
	public void openApplyRefund(ApplyForRefundBusinessEntity applyForRefundBusiness) {

	}

	@Override
	public void openOrderCancel(boolean isNew) {

	}

	@Override
	public void showConfirmDialog(String confirmContent, int interceptFlag) {

	}

	@Override
	public void showDelayedDialog(String toastContent, String delayReceiptType) {

	}

	@Override
	public void showCancelBottomDialog(ApplyForRefundEntity entity) {

	}

	@Override
	public void showStockDialog(String availableStockText, String notAvailableStockText, ArrayList<WareInfo> availableStockList, ArrayList<WareInfo> notAvailableStockList, String toast) {

	}

	@Override
	public void handleBuyAgain(boolean isAllSoldOut, long skuId) {

	}

	@Override
	public LinearLayoutManager getLayoutManager() {
		// Callers must null-check the result. OrderDetailPresenter does this before it reads the
		// first visible position while expanding a floor.
		return null;
	}

	@Override
	public void bindBottomButtons(List<OrderButtonEntity> buttonEntityList) {

	}
}
