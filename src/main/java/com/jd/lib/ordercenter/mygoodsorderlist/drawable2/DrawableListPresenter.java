/*
 * Drives the pull-to-refresh RecyclerView that shows orders as date sections of image groups.
 * refresh and loadMore use DrawableItemBuilder to rebuild rows from the host's drawable data into
 * one items list, which this class refills in place. They then bind or notify the adapter; the
 * first bind also wires the load-more, pull-to-refresh and scroll listeners, which call back into
 * this presenter and its host. The refreshing flag is shared with RefreshListener, so the pull
 * indicator is completed only after a user pull. Position helpers map order ids to row indexes and
 * back, for scrolling and for reading the top order.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable2;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.jd.lib.ordercenter.core.tip.StatTracker;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.DrawableSquareCell;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.DrawableSquareData;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.OrderListDrawableData;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DrawableGroup;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DrawableListItem;
import com.jd.lib.ordercenter.mygoodsorderlist.item.EmptyItem;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.DrawableListAdapter;
import com.jd.lib.ordercenter.orderlist.OrderListHost;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

public final class DrawableListPresenter {

    /**
     * Host that supplies list state, orders and page info, and that receives order actions and
     * reload requests from the listener classes.
     */
    OrderListHost model;

    private DrawableListAdapter adapter;
    /**
     * The list the adapter is built with; refreshItems clears and refills it rather than replacing
     * it.
     */
    private List<DrawableListItem> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private WrapContentLinearLayoutManager layoutManager;
    private PullToRefreshRecyclerView refreshLayout;
    private Button backToTopButton;
    /**
     * Set by RefreshListener when the user pulls, and cleared by completeRefresh once the
     * indicator is stopped.
     */
    boolean refreshing = false;

    /**
     * Drawable列表Presenter构造器
     *
     * @param activity     页面Activity
     * @param button       返回顶部按钮
     * @param model        数据模型
     * @param refreshLayout 列表布局
     */
    public DrawableListPresenter(BaseActivity activity, Button button, OrderListHost model,
                                 PullToRefreshRecyclerView refreshLayout) {
        this.model = model;
        this.backToTopButton = button;
        this.recyclerView = refreshLayout.getRefreshableView();
        this.refreshLayout = refreshLayout;
        layoutManager = new WrapContentLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Uses a grey background while there are rows. When the builder returns nothing, the
     * background turns white and a single EmptyItem is added, so items is never empty after this
     * call.
     */
    private void refreshItems() {
        refreshLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        SparseArray<OrderListDrawableData> sparseArray = model.getListState().drawableBuilder.getIndexDataMap();
        List<DrawableListItem> items = DrawableItemBuilder.getInstance().buildItems(sparseArray);
        this.items.clear();
        this.items.addAll(items);
        if (this.items.size() == 0) {
            refreshLayout.setBackgroundColor(Color.WHITE);
            this.items.add(new EmptyItem());
        }
    }

    public final void refresh() {
        refreshItems();
        bindAdapter();
        ViewVisibilityUtils.show(refreshLayout);
        completeRefresh();
        // A size of 1 or less means only the EmptyItem or a single row: when the host has orders
        // but no drawable rows, the load-more footer is ended and hidden.
        if (model.getOrders().size() > 0 && this.items.size() <= 1) {
            setLoadMoreState("reach_end_invisible");
        }
        updateBackToTopVisibility();
    }

    /**
     * Does nothing while the list is hidden, for example after stopRefreshing, until refresh shows
     * the list again.
     */
    public final void loadMore() {
        if (ViewVisibilityUtils.isShown(refreshLayout)) {
            refreshItems();
            bindAdapter();
            completeRefresh();
            if (model.getOrders().size() > 0 && this.items.size() <= 1) {
                setLoadMoreState("reach_end_invisible");
            }
        }
    }

    public final void stopRefreshing() {
        ViewVisibilityUtils.hide(refreshLayout);
        completeRefresh();
    }

    /**
     * The first call creates the adapter and attaches the listeners once. Later calls hand the
     * adapter the list again when the host is on page 1, and otherwise only notify it of changes
     * for later pages.
     */
    private void bindAdapter() {
        if (adapter == null) {
            adapter = new DrawableListAdapter(items, this.model.getHostContext(), this.model.getPageType(), this.model.getFromPage(), new PresenterCallback(this));
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);
            adapter.setOnLoadMoreListener(new DrawableLoadMoreListener(this));
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            recyclerView.addOnScrollListener(new ScrollListener(this));
            adapter.setEnableLoadMore(true);
        } else if (model != null && model.getListState().pageNum == 1) {
            adapter.setNewData(items);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignored until bindAdapter has created the adapter. Any status other than the two loading
     * results, including unknown strings, ends load-more with the footer hidden.
     */
    public final void setLoadMoreState(String loadMoreStatus) {
        if (adapter == null) {
            return;
        }
        switch (loadMoreStatus) {
            case "loading_success":
                adapter.loadMoreComplete();
                break;
            case "loading_failed":
                adapter.loadMoreFail();
                break;
            case "reach_end_invisible":
                adapter.loadMoreEnd(true);
                break;
            default:
                adapter.loadMoreEnd(true);
        }
    }

    public final void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Returns the index in items of the first DrawableGroup holding a cell whose jump orderId
     * equals orderId. Returns -1 for an empty id, an empty list or no match. The index can be
     * passed to scrollToItem, and lookups are logged when a stat tracker is registered.
     */
    public final int findPositionByOrderId(String orderId) {
        int result = -1;
        StatTracker tracker = DelegatingModuleRegistry.get().getStatTracker();
        if (TextUtils.isEmpty(orderId)) {
            return result;
        }
        if (tracker != null) {
            tracker.track("DrawableModelImpl", "anchor orderId = " + orderId);
        }
        if (items == null || items.isEmpty()) {
            return result;
        }
        for (int i = 0; i < items.size(); i++) {
            DrawableListItem item = items.get(i);
            if (item instanceof DrawableGroup) {
                DrawableSquareData drawableSquareData = ((DrawableGroup) item).squareData;
                if (drawableSquareData == null || drawableSquareData.getDrawables().size() == 0) {
                    continue;
                }
                SparseArray<DrawableSquareCell> drawables = drawableSquareData.getDrawables();
                for (int j = 0; j < drawables.size(); j++) {
                    DrawableSquareCell drawableSquareCell = drawables.get(j);
                    if (drawableSquareCell != null && TextUtils.equals(orderId, drawableSquareCell.getJumpParam().orderId)) {
                        if (tracker != null) {
                            tracker.track("DrawableModelImpl", "cell entity = " + DelegatingModuleRegistry.get().getParser().toJson(drawableSquareCell));
                            tracker.track("DrawableModelImpl", "drawableSquareDataPosition = " + i);
                        }
                        return i;
                    }
                }

            }
        }
        return result;
    }

    public final void scrollToItem(int position) {
        if (recyclerView == null) {
            return;
        }
        // Negative positions are moved to 0; the target row is then placed at the top with no
        // offset.
        if (position < 0) {
            position = 0;
        } else if (position > items.size()) {
            position = items.size();
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Returns the order id of the first image cell at or after the top row that counts as visible.
     * Returns an empty string when none is found or when any exception is thrown.
     */
    public final String getFirstVisibleOrderId() {
        String orderId = "";
        try {
            int firstPos = layoutManager.findFirstVisibleItemPosition();
            int firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPosition();
            View topVisibleView = layoutManager.findViewByPosition(firstPos);
            if (topVisibleView != null) {
                int[] location = new int[2];
                topVisibleView.getLocationOnScreen(location);
                float navigator = DPIUtil.dip2px(50.0f);
                float actionBar = DPIUtil.dip2px(64.0f);
                float statusBar = UnStatusBarTintUtil.getStatusBarHeight(recyclerView.getContext());

                // the partly visible top item counts when at least half of it is below the bars
                if (location[1] + topVisibleView.getHeight() - navigator - actionBar - statusBar >= 0.5 * topVisibleView.getHeight()) {
                    firstCompletePos = firstPos;
                }
            }

            // This also covers -1, which the layout manager returns when no row is visible.
            if (firstCompletePos < 0 || firstCompletePos >= items.size()) {
                return orderId;
            }
            // Scans forward, so when the top row is a date, gap or spacer row, the id comes from
            // the next image group below it.
            for (int i = firstCompletePos; i < items.size(); i++) {
                DrawableListItem item = items.get(i);
                if (item instanceof DrawableGroup) {
                    DrawableSquareData drawableSquareData = ((DrawableGroup) item).squareData;
                    if (drawableSquareData == null || drawableSquareData.getDrawables().size() == 0) {
                        continue;
                    }
                    SparseArray<DrawableSquareCell> drawables = drawableSquareData.getDrawables();
                    for (int j = 0; j < drawables.size(); j++) {
                        DrawableSquareCell drawableSquareCell = drawables.get(j);
                        if (drawableSquareCell != null && !TextUtils.isEmpty(drawableSquareCell.getJumpParam().orderId)) {
                            return drawableSquareCell.getJumpParam().orderId;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (Log.E) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    /**
     * Shows the button once the first visible row index passes 25, that is from row 26. INVISIBLE
     * rather than GONE keeps the button's layout space while it is hidden.
     */
    final void updateBackToTopVisibility() {
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 25) {
            backToTopButton.setVisibility(View.VISIBLE);
        } else {
            backToTopButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finishes the indicator only after a user pull has set refreshing, so refreshes started in
     * code never call onRefreshComplete.
     */
    private void completeRefresh() {
        if (refreshLayout != null && refreshing) {
            refreshLayout.onRefreshComplete();
            refreshing = false;
        }
    }

}
