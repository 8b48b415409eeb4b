/*
 * Holds the activity, floor data and list that a bottom recommendation floor works with; the
 * constructor only stores them.
 */
package com.jd.lib.ordercenter.core.platform.recommend;

import android.support.v7.widget.RecyclerView;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

/**
 * 楼层页底部的推荐楼层：推荐数据由子类给的 recommendUtil 提供
 */
public abstract class BaseRecommendFloor {

    protected BaseActivity mActivity;
    protected BaseFloorData mFloorData;
    protected RecyclerView mRecyclerView;
    /**
     * Null until a subclass assigns it.
     */
    protected RecommendUtil recommendUtil;
    /**
     * Starts false, and nothing in this class changes it.
     */
    protected boolean hasRecommend;

    public BaseRecommendFloor(BaseActivity activity, BaseFloorData floorData, RecyclerView recyclerView) {
        mActivity = activity;
        mFloorData = floorData;
        mRecyclerView = recyclerView;
    }
}
