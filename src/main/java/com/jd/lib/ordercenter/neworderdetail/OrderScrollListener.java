/*
 * Scroll listener for the detail list. It records whether the list is moving, loads
 * recommendations near the end, shows or hides the back-to-top button, and drives the title bar
 * from the header's offset.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class OrderScrollListener extends RecyclerView.OnScrollListener {
    final NewOrderDetailActivity activity;

    /**
     * True once the title bar has been set fully opaque past the header; cleared whenever position
     * 0 is visible again, so that update is sent once per pass.
     */
    private boolean offsetHandled;

    OrderScrollListener(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any non-idle state, dragging or settling, counts as refreshing; ScrollToTopClickListener
        // checks this before scrolling.
        activity.isRefreshing = newState != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = activity.layoutManager.getItemCount();
        int lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();

        // Triggers when the last visible item is within 5 of the end; for example, with 20 items a
        // last visible position of 15 triggers, since 15 + 5 >= 20. It can fire on every scroll
        // event.
        if (lastVisibleItem + 5 >= totalItemCount && activity.floorData != null &&
                activity.floorData.isShowRecommend()) {
            activity.recommendManager.loadRecommendData();
        }

        // 滚动超出楼层区域后显示回到顶部按钮
        if (activity.floors.size() != 0 && lastVisibleItem - 3 > activity.floors.size()) {
            // For example, with 10 floors the button appears once the last visible position is
            // greater than 13.
            activity.backToTopView.setVisibility(View.VISIBLE);
        } else {
            activity.backToTopView.setVisibility(View.INVISIBLE);
        }

        // 订单状态未改变且推荐商品还可以加载更多时加载
        if (!activity.hasOrderChanged && activity.floors.size() != 0
                && activity.adapter != null && activity.adapter.canLoadMore()) {
            // This second load call can fire on the same scroll event as the one above, and it
            // also reports recommendation exposure.
            activity.recommendManager.loadRecommendData();
            if (activity.floorData != null && activity.trackHelper != null) {
                OrderDetailMta.reportRecommendExpo(activity, activity.floorData.mCommonParam);
            }
        }

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();

            if (position == 0) {
                View itemView = lm.getChildAt(0);
                if (itemView != null) {
                    // The title bar gets how far the header has moved up; a child top of -120
                    // gives 120.
                    int tabBarTop = -itemView.getTop();
                    activity.updateTitleBar(tabBarTop);
                }
                offsetHandled = false;
            } else if (position > 1 && !offsetHandled) {
                // 已滚过头部楼层：标题栏完全不透明
                activity.updateTitleBar(Integer.MAX_VALUE);
                // Position 1 matches neither branch, so the title bar keeps its last value there.
                offsetHandled = true;
            }
        }
    }
}
