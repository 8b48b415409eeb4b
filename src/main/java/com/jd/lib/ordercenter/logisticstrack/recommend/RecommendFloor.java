/*
 * Shows recommended products as a floor in the track list. It extends the base recommend floor and
 * takes its recommend util from the product manager passed in.
 */
package com.jd.lib.ordercenter.logisticstrack.recommend;

import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.core.platform.recommend.BaseRecommendFloor;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.recommend.forlist.RecommendProductManager;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

public final class RecommendFloor extends BaseRecommendFloor {
    private RecommendProductManager recommendManager;

    public RecommendFloor(BaseActivity baseActivity, BaseFloorData baseFloorData, RecyclerView recyclerView, RecommendProductManager manager) {
        super(baseActivity, baseFloorData, recyclerView);
        this.recommendManager = manager;
        // With a null manager, recommendUtil stays as the base constructor left it. Otherwise it
        // is set to the manager's util, so this floor and the manager work with that util.
        if (recommendManager != null) {
            recommendUtil = recommendManager.getRecommendUtil();
        }
    }
}
