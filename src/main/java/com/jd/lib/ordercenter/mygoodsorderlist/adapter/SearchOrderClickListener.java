/*
 * Click listener for a search-result order row that hands the order back to the adapter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.model.Order;

/**
 * Debounced row click. It forwards the order and the position captured at bind time, and the
 * position is not refreshed if the list shifts.
 */
final class SearchOrderClickListener extends DebouncedClickListener {

    private final int position;
    private final Order order;
    private final SearchResultAdapter adapter;

    SearchOrderClickListener(SearchResultAdapter adapter, final Order order, final int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public final void doClick(View v) {
        // Debouncing is done by the DebouncedClickListener parent before doClick runs; the order
        // and position were fixed in the constructor.
        adapter.onOrderClick(order, position);
    }


}
