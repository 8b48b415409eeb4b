/*
 * Handles the similar-products action in a sku's pop-up menu. It hides the menu, opens the product
 * detail page for the sku's id, price and image with an empty shop id, and then reports the click.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.navigator;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.events.PurchaseReporter;
import com.weltetia.common.BaseActivity;

final class SimilarClickListener implements View.OnClickListener {
    final SkuActionNavigator navigator;
    final BaseActivity activity;
    final AlwaysBuySku sku;
    final PurchaseReporter callback;
    SimilarClickListener(SkuActionNavigator navigator, BaseActivity activity, AlwaysBuySku sku, PurchaseReporter callback) {
        this.navigator = navigator;
        this.activity = activity;
        this.sku = sku;
        this.callback = callback;
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.navigator.menuView != null) {
            ViewVisibilityUtils.hide(this.navigator.menuView.get());
        }
        // skuId must be a decimal number that fits in a long. Otherwise Long.parseLong throws
        // NumberFormatException after the menu is hidden but before anything opens or is reported.
        SkuActionNavigator.openProductDetail(this.activity, Long.parseLong(this.sku.skuId), this.sku.price, "", this.sku.imageUrl);
        this.callback.reportProductEvent(this.sku, "OrderPurchase_SimilarProduct", 0);
    }
}
