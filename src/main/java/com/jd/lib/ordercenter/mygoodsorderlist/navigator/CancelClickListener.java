/*
 * Handles the cancel button of the delete-confirmation dialog. It closes the dialog and reports a
 * cancel event for the sku, and never calls the delete callback.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.navigator;

import android.view.View;

import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.events.PurchaseReporter;
import com.weltetia.common.ui.JDDialog;

final class CancelClickListener implements View.OnClickListener {
    final SkuActionNavigator navigator;
    final JDDialog dialog;
    final PurchaseReporter callback;
    final AlwaysBuySku sku;
    CancelClickListener(SkuActionNavigator navigator, JDDialog dialog, PurchaseReporter callback, AlwaysBuySku alwaysBuySku) {
        this.navigator = navigator;
        this.dialog = dialog;
        this.callback = callback;
        this.sku = alwaysBuySku;
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is dismissed before the report, so it closes even if reporting throws.
        this.dialog.dismiss();
        this.callback.reportProductEvent(this.sku, "OrderPurchase_DeletePopup_Cancel", 0);
    }
}
