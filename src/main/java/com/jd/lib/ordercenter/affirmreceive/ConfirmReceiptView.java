/*
 * Lists the calls the confirm-receipt presenter makes on its screen: the bean message, icon, max
 * bean value, ware ids, a single commodity or a list, a load error, and clearing.
 */
package com.jd.lib.ordercenter.affirmreceive;

import com.jd.lib.ordercenter.success.receiving.entity.WaitEvaluateCommodity;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * 描述：确认收货界面
 */
public interface ConfirmReceiptView extends IBaseUI {
    void clearData();

    void hideContent();

    /**
     * The presenter passes the page-level bean message here.
     */
    void showJingDouMsg(String eachMsg);

    void showEmptyView();

    void showIcon(String iconUrl);

    void showMaxJingDou(String maxJingDou);

    void showWareIds(String[] wareIds);

    void showSingleCommodity(WaitEvaluateCommodity commodity);

    void showCommodities(List<WaitEvaluateCommodity> commodities);

    void showLoadError();

    void showTitle(String title);

    void showOrderId(String orderId);
}
