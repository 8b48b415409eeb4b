// Stand-in for the platform's recommendation block at the end of a scrolling page: a vertical list of
// recommended products (empty here: the recommendation service is not part of this module, so the block stays
// hidden) that follows the page's ScrollView and passes its scrolling to a callback.
package com.weltetia.common.recommend;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendProductPageView extends LinearLayout {

    /** Told when the page's ScrollView scrolls; scrollY is its new offset (0 = at top). */
    public interface ScrollListenerCallback {
        void onScroll(int scrollY);
    }

    private final List<String> products = new ArrayList<>();
    private ScrollView scrollView;
    private ScrollListenerCallback scrollCallback;
    private int source;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (scrollCallback != null && scrollView != null) {
                        scrollCallback.onScroll(scrollView.getScrollY());
                    }
                }
            };

    public RecommendProductPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        showProducts();
    }

    public void init(Activity activity, ScrollView scrollView, int source, String[] skus) {
        init(activity, scrollView, source, skus, false);
    }

    public void init(Activity activity, ScrollView scrollView, int source, String[] skus, boolean showTitle) {
        this.scrollView = scrollView;
        this.source = source;
        Log.d("RecommendProduct", "page source " + source + " skus " + Arrays.toString(skus) + ": no products");
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
        showProducts();
    }

    public void setScrollListenerCallback(ScrollListenerCallback callback) {
        scrollCallback = callback;
    }

    /** Back to the first product. */
    public void setSelectionTop() {
        scrollTo(0, 0);
    }

    public void sendExposureMta() {
        Log.d("RecommendProduct", "exposure page source " + source + ": " + products.size() + " items");
    }

    private void showProducts() {
        removeAllViews();
        for (String product : products) {
            TextView row = new TextView(getContext());
            row.setText(product);
            addView(row);
        }
        setVisibility(products.isEmpty() ? GONE : VISIBLE);
    }
}
