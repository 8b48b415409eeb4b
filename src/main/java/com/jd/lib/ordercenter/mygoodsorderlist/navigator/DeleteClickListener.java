/*
 * Handles the delete action in a sku's pop-up menu. It hides the menu, opens a two-button
 * confirmation dialog and reports the delete click. The left button gets a CancelClickListener and
 * the right button a ConfirmDeleteClickListener; both share this listener's dialog, reporter and
 * sku. As a result, the delete callback runs only after the user confirms.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.navigator;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.events.PurchaseReporter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

final class DeleteClickListener implements View.OnClickListener {
    final SkuActionNavigator navigator;
    final BaseActivity activity;
    final CartCountCallback dialogCallback;
    final PurchaseReporter callback;
    final AlwaysBuySku sku;
    /**
     * Optional dialog text; null or empty falls back to the default confirmation string.
     */
    final String message;
    DeleteClickListener(SkuActionNavigator navigator, BaseActivity activity, CartCountCallback dialogCallback, PurchaseReporter callback, AlwaysBuySku sku, String message) {
        this.navigator = navigator;
        this.activity = activity;
        this.dialogCallback = dialogCallback;
        this.callback = callback;
        this.sku = sku;
        this.message = message;
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // menuView is null until bindActions has run. Its get() can return null once the view has
        // been collected.
        if (this.navigator.menuView != null) {
            ViewVisibilityUtils.hide(this.navigator.menuView.get());
        }

        SkuActionNavigator navigator2 = this.navigator;
        BaseActivity activity = this.activity;
        CartCountCallback dialogCallback = this.dialogCallback;
        PurchaseReporter callback = this.callback;
        AlwaysBuySku sku = this.sku;
        String message = this.message;
        String defaultMsg = NetworkUtils.getString(R.string.delete_always_purchase_order_sure);
        // For example, a message of null or "" shows the delete_always_purchase_order_sure text;
        // any other string is shown as given.
        String msg = TextUtils.isEmpty(message) ? defaultMsg : message;
        // The left button reads cancel and the right button reads delete, matching the two
        // listeners set below.
        JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, msg, NetworkUtils.getString(R.string.lib_oc_cancel), NetworkUtils.getString(R.string.lib_oc_delete));
        dialog.setOnLeftButtonClickListener(new CancelClickListener(navigator2, dialog, callback, sku));
        dialog.setOnRightButtonClickListener(new ConfirmDeleteClickListener(navigator2, callback, sku, dialogCallback, dialog));
        dialog.show();

        // The delete click is reported as soon as the dialog shows, whatever the user chooses
        // next; the dialog buttons send their own events.
        this.callback.reportProductEvent(this.sku, "OrderPurchase_DeletePurchase", 0);
    }
}
