/*
 * Watches scrolling of the always-buy RecyclerView to drive the back-to-top button and recommend
 * loading. onScrolled sets isRecommendShown when the list end is near and the presenter shows
 * recommendations. onScrollStateChanged loads recommend data only once scrolling goes idle with
 * that flag set. It also keeps isLoading true while the list is dragged or settling, and
 * ScrollToTopClickListener reads that flag.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.ordercenter.mygoodsorderlist.presenter.AlwaysBuyPresenter;
import com.weltetia.corelib.utils.Log;

final class AlwaysBuyScrollListener extends RecyclerView.OnScrollListener {
    final AlwaysBuyActivity activity;

    AlwaysBuyScrollListener(AlwaysBuyActivity act) {
        activity = act;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The flag comes from the last onScrolled call, so loading needs both the idle state and a
        // list end reached while recommendations are shown.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.isRecommendShown) {
            if (Log.D) {
                Log.d("AlwaysBuyActivity", "recyclerView onScrollStateChanged");
            }
            if (activity.recommendManager != null) {
                activity.recommendManager.loadRecommendData();
            }
        }

        // isLoading stays true from drag or settle until the list goes idle again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.isLoading = false;
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                newState == RecyclerView.SCROLL_STATE_SETTLING) {
            activity.isLoading = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = activity.layoutManager.getItemCount();
        int visibleItemCount = activity.layoutManager.getChildCount();
        int lastVisibleItemPosition = activity.layoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = activity.layoutManager.findFirstVisibleItemPosition();

        // The button appears once the first visible position passes 5: position 6 shows it and
        // position 5 hides it.
        if (firstVisibleItemPosition > 5) {
            activity.backToTopButton.setVisibility(View.VISIBLE);
        } else {
            activity.backToTopButton.setVisibility(View.INVISIBLE);
        }

        // The visible child count is added to the last visible position, so the test passes before
        // the real end: 30 items, 6 children and last position 24 give 30 >= 30.
        if ((lastVisibleItemPosition + visibleItemCount) >= totalItemCount && ((AlwaysBuyPresenter) activity.getPresenter()).isShowRecommend()) {
            //recyclerView稳定后才允许加载推荐数据
            if (Log.D) {
                Log.d("AlwaysBuyActivity", "recyclerView onScrolled -->> loadRecommendData");
            }
            activity.isRecommendShown = true;
        } else {
            activity.isRecommendShown = false;
        }
    }
}
