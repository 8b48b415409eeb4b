// Stand-in for Android-PullToRefresh's PullToRefreshBase (the app's fork): holds a refreshable view; pulling it
// down past a threshold while it is at its top shows a header and calls the OnRefreshListener, and
// onRefreshComplete() hides the header again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final float FRICTION = 2.0f;

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    T mRefreshableView;
    private final TextView mHeaderView;
    private final int mTouchSlop;
    private final int mRefreshHeight;
    private float mInitialY;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    private OnRefreshListener<T> mOnRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);

        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setVisibility(GONE);
        super.addView(mHeaderView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Children declared inside this view in a layout go into the refreshable view, as in the library. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    /** Creates the view that is pulled (a RecyclerView, ScrollView or ListView). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its top, so that a pull down means refresh. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Hides the header at once, whereas the library's onRefreshComplete scrolls the header back
     * with an animation.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // In this stub a pull starts only from the top and only while a refresh listener
                // is set. The library's PullToRefreshBase decides this by its pull mode, which can
                // also allow pulling from the end, and not by whether a listener exists.
                if (!mRefreshing && mOnRefreshListener != null && isReadyForPull()
                        && event.getY() - mInitialY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                return mOnRefreshListener != null && !mRefreshing && isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && !mRefreshing && mOnRefreshListener != null && isReadyForPull()
                        && event.getY() - mInitialY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    int pull = Math.max(0, (int) ((event.getY() - mInitialY) / FRICTION));
                    // This stub shows only fixed header texts. The library shows its loading
                    // layout instead, with an arrow or spinner image and pull, release and
                    // refreshing labels taken from its resources.
                    mHeaderView.setText(pull >= mRefreshHeight ? "松开刷新" : "下拉刷新");
                    setHeaderHeight(pull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    int pull = (int) ((event.getY() - mInitialY) / FRICTION);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pull >= mRefreshHeight) {
                        mRefreshing = true;
                        mHeaderView.setText("正在刷新...");
                        setHeaderHeight(mRefreshHeight);
                        mOnRefreshListener.onRefresh(this);
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = height;
        mHeaderView.setLayoutParams(lp);
        mHeaderView.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    /** A footer line under the refreshable view, for the load-more subclasses. */
    final TextView addFooterLine() {
        TextView footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        int pad = mRefreshHeight / 4;
        footer.setPadding(pad, pad, pad, pad);
        footer.setVisibility(GONE);
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }
}
