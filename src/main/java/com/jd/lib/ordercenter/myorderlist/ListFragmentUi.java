/*
 * Declares the screen operations an order list view provides: full and appended list display,
 * error and empty views, footer states, toasts and a purchase cancel dialog.
 */
package com.jd.lib.ordercenter.myorderlist;

import com.jd.lib.ordercenter.base.IOrderBaseUI;

public interface ListFragmentUi extends IOrderBaseUI {
    void showOrderList();
    void showNextPageList();
    void showError();
    void showOrderEmpty();
    void setFooterState(String footer_state, int innerCount);
    void backToTop();
    void setFinalFooterView();
    void showLongToast(String msg);
    void showCancelPurchaseOrderDialog(String position);
}
