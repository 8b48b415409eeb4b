/*
 * Declares the callbacks that order-list item code can invoke on its host. They cover refreshing,
 * updating or removing one order by its id, confirming receipt, deleting, paying, opening a shop
 * and buying again, plus analytics reporting for clicks and exposures. Two methods take
 * PurchaseOrderListData instead of Order, for purchase-order rows.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter;

import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.List;

public interface IOrderOpt {
    /**
     * 检查是否需要更新单个订单项
     * @param orderId
     */
    void setRefreshOrderId(String orderId);

    /**
     * 更新单个订单项数据
     * @param orderId
     */
    void updateOneItem(String orderId);

    /**
     * 删除单个订单项
     * @param orderId
     */
    void removeOneItem(String orderId);

    /**
     * 删除单个订单项
     * @param orderId
     */
    void removeOneItem(String orderId,boolean refreshList);
    /**
     * 确认收货按钮
     */
    void doConfirmTakeGoods(final String orderId, final int buttonStyleType);

    /**
     *  删除订单
     * @param order
     */
    void onDeleteClick(Order order);

    /**
     *  加菜，去支付
     * @param order
     */
    void goToPay(Order order);

    /**
     * 加菜，去支付--mta
     * @param order
     */
    MtaPackage goToPayMta(Order order);

    /**
     * 店铺点击
     * @param order
     * @param orderIndex
     */
    void onShopClick(Order order, int orderIndex);

    /**
     * 再次购买
     * @param orderWareList
     */
    void gotoBuyAgain(List<WareInfo> orderWareList);
    /**
     * These Mta methods return nothing and take the order with the button or list position where
     * relevant, unlike goToPayMta, which returns an MtaPackage.
     */
    void buttonClickMta(Order order, OrderButtonEntity buttonEntity);
    void buttonExposureMta(Order order, OrderButtonEntity button);
    void jumpOrderDetailMta(Order order, int position);
    void onLogisticsInfoClickMta();
    void onLogisticsHeadMta();


    /**
     * Mirrors onShopClick, but takes a purchase-order row and its list position instead of an
     * Order and index.
     */
    void onPurchaseShopClick(PurchaseOrderListData mOrderInfo, int position);
    /**
     *  批购删除订单
     * @param purchaseOrder
     */
    void onPurchaseDeleteClick(PurchaseOrderListData purchaseOrder);

}
