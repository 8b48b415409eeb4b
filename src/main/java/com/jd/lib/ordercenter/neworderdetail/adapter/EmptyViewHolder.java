/*
 * Holds the 1x1 placeholder view that OrderServicesAdapter creates for any view type it does not
 * recognise, together with a reference to that adapter.
 */
package com.jd.lib.ordercenter.neworderdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class EmptyViewHolder extends RecyclerView.ViewHolder {
    final OrderServicesAdapter adapter;

    EmptyViewHolder(OrderServicesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
