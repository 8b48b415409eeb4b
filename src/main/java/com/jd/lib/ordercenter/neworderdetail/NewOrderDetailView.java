/*
 * Screen contract for order detail, extending IBaseUI. It covers loading and empty states, toasts
 * and confirmation dialogs, and the floor list with optional scrolling. It also covers the bottom
 * and extra order buttons with their tracking, and follow-up flows such as refunds, cancellation,
 * delayed receipt, stock dialogs and buy-again.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.support.v7.widget.LinearLayoutManager;

import com.jd.lib.ordercenter.core.bean.ApplyForRefundBusinessEntity;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情View
 *
 */
public interface NewOrderDetailView extends IBaseUI {

    void showLoading();

    /**
     * The result arrives as a byte, together with the event that produced it.
     */
    void showWechatInvoiceResult(byte result, OrderDetailEvent event);

    void refreshAfterDelay(int orderType);

    void openApplyRefund(ApplyForRefundBusinessEntity entity);

    void showDeleteButton(OrderButtonEntity entity);

    void addOrderButton(OrderButtonEntity orderButtonEntity, boolean isMain, int index);

    void showCancelBottomDialog(ApplyForRefundEntity entity);

    void showToast(String msg);

    void showConfirmDialog(String text, int applyType);

    void showDelayedDialog(String msg, String deliverySiteName);

    void showStockDialog(String textTitle, String btnText,
                         ArrayList<WareInfo> floor116Ads, ArrayList<WareInfo> floor116Failed, String goodsNum);

    void showFloors(List<BaseOrderDetailTemplate> data);

    /**
     * Variant of showFloors that also takes a target index into the floor list.
     */
    void showFloorsAndScroll(List<BaseOrderDetailTemplate> data, int index);

    /**
     * Flag telling the screen whether it must reload.
     */
    void setNeedRefresh(boolean needRefresh);

    void handleBuyAgain(boolean hasSoldApp, long storeId);

    void showEmptyView();

    /**
     * Takes the number of bottom buttons to show.
     */
    void showBottomButtons(int count);

    void trackButtonClick(OrderButtonEntity entity);

    void bindBottomButtons(List<OrderButtonEntity> buttons);

    void openOrderCancel(boolean hasOutStockProduct);

    void showNoOrderDialog();

    /**
     * Exposes the list's layout manager to callers.
     */
    LinearLayoutManager getLayoutManager();
}
