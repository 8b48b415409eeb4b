/*
 * Implements INewOrderDetailView with methods that do nothing, so code holding this object in
 * place of a real order-detail screen can make any view call with no visible result. Each void
 * method has an empty body. Only getLayoutManger and isRetain return a value, null and false.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.support.v7.widget.LinearLayoutManager;

import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

public class NullNewOrderDetailUI implements INewOrderDetailView {
    @Override
    public void getOrderInfoFailedDialog() {

    }

    @Override
    public void setRefresh(boolean refresh) {

    }

    @Override
    public void refreshPage(int delay) {

    }

    @Override
    public void showAmountDialog(FreightInfo toastAmount) {

    }

    @Override
    public void toApplyForRefund() {

    }

    @Override
    public void showLongToast(String msg) {

    }

    @Override
    public void setDeleteButton(OrderButtonEntity orderInfo) {

    }

    @Override
    public void showOrderDetail(List<BaseTemplateEntity> floorList, int type) {

    }

    @Override
    public void showDialogPreCancelOrder(ApplyForRefundEntity applyForRefundEntity) {

    }

    @Override
    public void cleanButtons(int count) {

    }

    @Override
    public void showDialogCustomsCancel(String message, int interceptFlag) {

    }

    @Override
    public void addBottomButton(OrderButtonEntity buttonEntity, boolean isRedBg, int buttonsType) {

    }

    public void initMoreBtnClickPopWindow(List<OrderButtonEntity> buttonEntities, int maxButtonsCount) {

    }

    public void showCancelOrderConfrimDiaolog() {

    }

    @Override
    public void buttonExpoMta(OrderButtonEntity button) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void handleAddToCart(long skuId) {

    }

    public void showGuideView() {

    }

    /**
     * Returns null rather than a layout manager, so any caller that scrolls or measures through
     * the result must check for null first.
     */
    @Override
    public LinearLayoutManager getLayoutManger() {
        return null;
    }

    public void updateGuideView(String message) {

    }

    public void showChargeConfirmDialog(String message, String wxCallbackUrl) {

    }

    /**
     * Always false, so logic that branches on this flag takes its not-retained path whenever this
     * object stands in for the view.
     */
    public boolean isRetain() {
        return false;
    }

    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The type byte and message are ignored, just as in the other toast methods above.
     */
    @Override
    public void showToastInCenter(byte type, String message) {

    }
}
