/*
 * Saves the horizontal recommendation list's scroll spot and tells the activity callback about
 * scrolling. On every scroll-state change, whatever the new state, it writes the first visible
 * item's adapter position and left edge into the holder's positionStore. It then calls
 * onActionStart and, when the last adapter item is completely visible, onActionEnd.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.AlwaysBuyActivity;

final class AlwaysBuyScrollListener extends RecyclerView.OnScrollListener {
    
    final AlwaysBuyViewHolder viewHolder;
    final AlwaysBuyActivity.AlwaysBuyCallback scrollCallback;
    
    AlwaysBuyScrollListener(AlwaysBuyViewHolder holder, AlwaysBuyActivity.AlwaysBuyCallback scrollCallback) {
        viewHolder = holder;
        this.scrollCallback = scrollCallback;
    }
    
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                // Child 0 is the leftmost laid-out child. Its adapter position and getLeft() form
                // the pair that bindRecommendRecyclerFloor later passes to
                // scrollToPositionWithOffset to restore the list.
                View firstView = manager.getChildAt(0);
                if (viewHolder.positionStore != null) {
                    viewHolder.positionStore.setVisiblePos(manager.getPosition(firstView), firstView.getLeft());
                }
                
                if (scrollCallback != null) {
                    scrollCallback.onActionStart();
                    // Example: with 8 items, onActionEnd fires only when the last completely
                    // visible position is 7.
                    if (recyclerView.getAdapter() != null && manager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                        scrollCallback.onActionEnd();
                    }
                }
            }
        }
    }
}
