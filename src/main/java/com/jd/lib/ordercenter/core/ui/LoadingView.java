/*
 * Frame layout that overlays a loading view on its content. showLoading inflates the loading
 * layout once, makes every child visible, and brings the loading view to the front or adds it full
 * size and centred. hideLoading hides the loading view and shows all other children, and
 * loadingState records which of the two ran last.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jd.lib.ordercenter.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义加载页
 */
public class LoadingView extends FrameLayout {

    private int loadingState = 1;
    private View loadingView;
    /**
     * Tracks inflated loading views so hideLoading can tell them apart from content children.
     */
    private List<View> loadingViews = new ArrayList<View>();

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }


    /**
     * 显示加载页
     */
    public final void showLoading() {
        loadingState = 0;
        // Inflated only once and reused, so repeated calls don't add a second copy.
        if (null == loadingView) {
            loadingView = inflate(getContext(), R.layout.loading_view_loading, null);
            loadingViews.add(loadingView);
        }
        // 替换loading view跟内容view
        final View loading = loadingView;
        boolean hasAdd = false;
        final int contentChildCount = getChildCount();
        for (int i = 0; i < contentChildCount; i++) {
            View view = getChildAt(i);
            if (view != loading) {
                view.setVisibility(VISIBLE);
            } else {
                hasAdd = true;
                view.setVisibility(VISIBLE);
                view.bringToFront();
            }
        }
        // The loading view is not yet a child, as on the first call, so it is added filling the
        // layout.
        if (!hasAdd) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(loading, params);
            loading.setVisibility(VISIBLE);
        }
    }


    /**
     * 隐藏加载页
     */
    public final void hideLoading() {
        loadingState = 1;
        final int contentChildCount = getChildCount();
        for (int i = 0; i < contentChildCount; i++) {
            View view = getChildAt(i);
            // Loading views are set GONE, not INVISIBLE, so they take no space.
            if (loadingViews.contains(view)) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
            }
        }
    }

}
