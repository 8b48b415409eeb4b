/*
 * Debounced tap handler for one product image. On click it asks the adapter's redirect handler to
 * open that adapter's order at the stored position.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;

final class ProductClickListener extends DebouncedClickListener {

    private final int position;

    private final ProductImageAdapter adapter;

    ProductClickListener(ProductImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void doClick(View v) {
        adapter.listener.openOrderDetail(adapter.order, position);
    }

}
