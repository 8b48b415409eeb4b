// Stand-in for the platform's recommendation loader of a list page: loads pages of recommended products for a
// source (page type) and skus into its RecommendUtil and then asks the page to redraw (onRefreshListData).
// The recommendation service is not part of this module: every page comes back empty, so lists show none.
package com.weltetia.common.recommend.forlist;

import android.util.Log;

import com.weltetia.common.frame.IMyActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class RecommendProductManager {

    private static final String TAG = "RecommendProduct";

    private final IMyActivity activity;
    private final RecommendUtil recommendUtil = new RecommendUtil();
    private int source;
    private String[] skus;
    private int page;
    private boolean hasMore = true;

    public RecommendProductManager(IMyActivity activity, int source, String[] skus) {
        this.activity = activity;
        this.source = source;
        this.skus = skus;
    }

    public RecommendUtil getRecommendUtil() {
        return recommendUtil;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSkus(String[] skus) {
        this.skus = skus;
    }

    /** Loads the next page, if any. */
    public void loadRecommendData() {
        if (!hasMore) {
            return;
        }
        page++;
        List<String> products = Collections.emptyList();
        Log.d(TAG, "source " + source + " skus " + Arrays.toString(skus) + " page " + page + ": " + products.size());
        hasMore = !products.isEmpty();
        if (!products.isEmpty()) {
            recommendUtil.addRecommendData(products);
            onRefreshListData();
        }
    }

    /** Back to the first page, dropping what was loaded. */
    public void reSet() {
        page = 0;
        hasMore = true;
        recommendUtil.clearRecommendData();
    }

    public void sendExposureMta() {
        Log.d(TAG, "exposure source " + source + ": " + recommendUtil.getRecommendItemCount() + " items");
    }

    /** Called after new recommendations were added: the page redraws its list. */
    protected void onRefreshListData() {
    }
}
