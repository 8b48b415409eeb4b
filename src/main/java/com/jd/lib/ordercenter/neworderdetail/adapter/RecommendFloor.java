/*
 * Recommendation floor for the order detail page that takes its recommendation helper from a
 * supplied RecommendProductManager instead of building one, and exposes the superclass's
 * hasRecommend flag.
 */
package com.jd.lib.ordercenter.neworderdetail.adapter;

import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.core.platform.recommend.BaseRecommendFloor;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.recommend.forlist.RecommendProductManager;

/**
 * 推荐楼层
 */
public final class RecommendFloor extends BaseRecommendFloor {
    private RecommendProductManager recommendProductManager;

    public RecommendFloor(BaseActivity activity, OrderDetailFloorData floorData, RecyclerView recyclerView, RecommendProductManager recommendProductManager) {
        super(activity, floorData, recyclerView);
        this.recommendProductManager = recommendProductManager;
        // With a null manager, recommendUtil keeps the value left by the superclass constructor.
        if (this.recommendProductManager != null) {
            recommendUtil = this.recommendProductManager.getRecommendUtil();
        }
    }

    /**
     * Reads the flag kept by BaseRecommendFloor; nothing in this class sets it.
     */
    public boolean hasRecommend() {
        return hasRecommend;
    }
}
