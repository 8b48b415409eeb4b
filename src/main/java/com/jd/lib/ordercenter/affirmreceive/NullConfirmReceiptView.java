/*
 * Implements every ConfirmReceiptView method as a no-op, with isRetain returning false, so the
 * presenter's calls have no effect when this view stands in. ConfirmReceiptPresenter returns it
 * from createNullObject.
 */
package com.jd.lib.ordercenter.affirmreceive;

import com.jd.lib.ordercenter.success.receiving.entity.WaitEvaluateCommodity;

import java.util.List;

/**
 * 功能描述：空视图，未提供真实UI时代替真实视图
 */
public final class NullConfirmReceiptView implements ConfirmReceiptView {

    public final void showLoadError() {
    }

    public void clearData() {
    }

    public void hideContent() {
    }

    public void showIcon(String iconUrl) {

    }

    public void showMaxJingDou(String maxJingDou) {

    }

    public void showWareIds(String[] wareIds) {
    }

    @Override
    public void showJingDouMsg(String eachMsg) {

    }

    public void showCommodities(List<WaitEvaluateCommodity> commodities) {

    }

    public void showEmptyView() {
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showOrderId(String orderId) {

    }

    public boolean isRetain() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showSingleCommodity(WaitEvaluateCommodity commodity) {

    }
}
