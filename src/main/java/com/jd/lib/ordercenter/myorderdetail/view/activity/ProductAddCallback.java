/*
 * Handles the add-to-cart tap on a product row by passing the product to the activity.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.widget.ImageView;
import com.jd.lib.ordercenter.myorderdetail.mvp.adapter.ProductListAdapter;
import com.weltetia.common.entity.Product;

/**
 * 商品行的加入购物车
 */
final class ProductAddCallback implements ProductListAdapter.Callback {
    final OrderDetailActivity activity;

    ProductAddCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddToCart(Product product, ImageView icon) {
        // The product and the tapped icon are stored on the activity before addProductToCart runs,
        // so that call reads this row's values.
        activity.product = product;
        activity.cartIcon = icon;
        activity.addProductToCart();
    }
}
