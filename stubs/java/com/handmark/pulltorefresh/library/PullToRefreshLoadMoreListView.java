// Stand-in for PullToRefreshLoadMoreListView of the app's fork of Android-PullToRefresh: a pull-to-refresh
// ListView that calls its OnLoadMoreListener when scrolled to its last row, with a footer row for the
// loading / failed states.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshLoadMoreListView extends PullToRefreshBase<ListView> {

    public interface OnLoadMoreListener {
        void onLoadMoreNextPage();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;

    private TextView mFooter;
    private int mLoadState = STATE_IDLE;
    private OnLoadMoreListener mOnLoadMoreListener;

    public PullToRefreshLoadMoreListView(Context context) {
        this(context, null);
    }

    public PullToRefreshLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooter.setPadding(pad, pad, pad, pad);
        mFooter.setVisibility(View.GONE);
        // wrapped, so that the hidden line takes no room in the list
        FrameLayout footerRow = new FrameLayout(context);
        footerRow.addView(mFooter);
        listView.addFooterView(footerRow, null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mLoadState == STATE_IDLE && mOnLoadMoreListener != null && visibleItemCount > 0
                        && totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && view.getFirstVisiblePosition() > 0) {
                    mLoadState = STATE_LOADING;
                    mFooter.setText("正在加载...");
                    mFooter.setVisibility(View.VISIBLE);
                    mOnLoadMoreListener.onLoadMoreNextPage();
                }
            }
        });
        return listView;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView listView = getRefreshableView();
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    public final void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public final void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public final void setLoadingMoreSucceed() {
        mLoadState = STATE_IDLE;
        mFooter.setVisibility(View.GONE);
    }

    /** No more pages: stop asking and hide the footer. */
    public final void setReachEndInvisible() {
        mLoadState = STATE_END;
        mFooter.setVisibility(View.GONE);
    }

    /** Back to the first page: load-more may be asked again. */
    public final void resetFooter() {
        mLoadState = STATE_IDLE;
        mFooter.setVisibility(View.GONE);
    }
}
