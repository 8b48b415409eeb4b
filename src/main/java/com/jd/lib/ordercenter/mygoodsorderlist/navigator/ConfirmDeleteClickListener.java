/*
 * Handles the delete button of the confirmation dialog. It reports the delete choice, passes the
 * sku's id to the callback supplied when the menu was bound, and then closes the dialog.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.navigator;

import android.view.View;

import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.events.PurchaseReporter;
import com.weltetia.common.ui.JDDialog;

final class ConfirmDeleteClickListener implements View.OnClickListener {
    final SkuActionNavigator navigator;
    final PurchaseReporter callback;
    final AlwaysBuySku sku;
    final CartCountCallback dialogCallback;
    final JDDialog dialog;
    ConfirmDeleteClickListener(SkuActionNavigator navigator, PurchaseReporter callback, AlwaysBuySku alwaysBuySku, CartCountCallback dialogCallback, JDDialog dialog) {
        this.navigator = navigator;
        this.callback = callback;
        this.sku = alwaysBuySku;
        this.dialogCallback = dialogCallback;
        this.dialog = dialog;
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.callback.reportProductEvent(this.sku, "OrderPurchase_DeletePopup_Delete", 0);
        CartCountCallback deleteCallback = this.dialogCallback;
        // The callback receives only the sku id as a string, and this listener sends no request
        // itself, so removing the item is left to the callback. The dialog is dismissed only after
        // the callback returns, so an exception there leaves the dialog open.
        deleteCallback.onResult(this.sku.skuId);
        this.dialog.dismiss();
    }
}
