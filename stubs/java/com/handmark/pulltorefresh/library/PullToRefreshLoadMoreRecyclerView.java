// Stand-in for PullToRefreshLoadMoreRecyclerView of the app's fork of Android-PullToRefresh: a pull-to-refresh
// RecyclerView that calls its LoadMoreListener when scrolled to its end, with a footer line for the
// loading / failed states.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class PullToRefreshLoadMoreRecyclerView extends PullToRefreshRecyclerView {

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_END = 3;

    private final TextView mFooter;
    private int mLoadState = STATE_IDLE;
    private LoadMoreListener mLoadMoreListener;

    public PullToRefreshLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = addFooterLine();
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadState == STATE_FAILED) {
                    startLoadMore();
                }
            }
        });
        getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mLoadState == STATE_IDLE) {
                    startLoadMore();
                }
            }
        });
    }

    public final void setOnLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    private void startLoadMore() {
        if (mLoadMoreListener == null) {
            return;
        }
        mLoadState = STATE_LOADING;
        mFooter.setText("正在加载...");
        mFooter.setVisibility(VISIBLE);
        mLoadMoreListener.loadMore();
    }

    public final void setLoadingMoreSucceed() {
        mLoadState = STATE_IDLE;
        mFooter.setVisibility(GONE);
    }

    public final void setLoadingMoreFailed() {
        mLoadState = STATE_FAILED;
        mFooter.setText("加载失败，点击重试");
        mFooter.setVisibility(VISIBLE);
    }

    /** No more pages: stop asking and hide the footer. */
    public final void setReachEndInvisible() {
        mLoadState = STATE_END;
        mFooter.setVisibility(GONE);
    }

    /** Back to the first page: load-more may be asked again. */
    public final void resetFooter() {
        mLoadState = STATE_IDLE;
        mFooter.setVisibility(GONE);
    }
}
