/*
 * Holds an item view with no bound data, used for placeholder rows in the list.
 */
package com.jd.lib.ordercenter.neworderdetail.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 占位
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

}
