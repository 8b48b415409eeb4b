/*
 * Item decoration that pushes one list item down by the activity's topOffset, picked by the
 * activity's topSeparatorIndex and read on each offset query.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// Adds a top offset above the item at the activity's separator position
final class TopOffsetDecoration extends RecyclerView.ItemDecoration {
    final NewOrderDetailActivity activity;

    TopOffsetDecoration(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The base call clears the rect first, so every other item keeps zero offsets.
        super.getItemOffsets(rect, view, recyclerView, state);
        // An index of -1 disables the offset; e.g. index 2 with offset 20 gives only item 2 a top
        // gap of 20 pixels.
        if (this.activity.topSeparatorIndex != -1 && recyclerView.getChildAdapterPosition(view) == this.activity.topSeparatorIndex) {
            rect.top = this.activity.topOffset;
        }
    }
}
