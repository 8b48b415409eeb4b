/*
 * RecyclerView adapter whose first items are floor templates and whose remaining items come from
 * the RecommendUtil, if one is set. Each distinct floor id gets a stable view type from its
 * first-seen position in floorIds. onCreateViewHolder turns that type back into the id and builds
 * the floor by reflection from the TrackFloorManager registry. Binding shows the floor and hands
 * it its template, while recommend positions are passed to RecommendUtil with the floor count
 * removed.
 */
package com.jd.lib.ordercenter.logisticstrack;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floors.AbstractLogisticsTrackFloor;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackTemplate;
import com.jd.lib.ordercenter.logisticstrack.loader.TrackFloorManager;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流跟踪页列表: 先是楼层 (按楼层 id 从 TrackFloorManager 注册表建出), 之后是推荐商品
 */
final class TrackFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FLOOR_TYPE_BASE = 1000;

    private final LogisticsTrackActivity activity;
    private final LogisticsTrackFloorData floorData;
    private final List<BaseTemplateEntity> templates = new ArrayList<BaseTemplateEntity>();
    /** 楼层 id 到 view type 的映射 (view type = 下标 + FLOOR_TYPE_BASE) */
    private final List<String> floorIds = new ArrayList<String>();
    private RecommendUtil recommendUtil;

    TrackFloorAdapter(LogisticsTrackActivity activity, LogisticsTrackFloorData floorData) {
        this.activity = activity;
        this.floorData = floorData;
    }

    final void setTemplates(List<BaseTemplateEntity> list) {
        // The incoming list is copied, so later changes to the caller's list don't reach the
        // adapter. floorIds is kept, so known ids keep their view types.
        templates.clear();
        if (list != null) {
            templates.addAll(list);
        }
        notifyDataSetChanged();
    }

    final void setRecommendUtil(RecommendUtil recommendUtil) {
        this.recommendUtil = recommendUtil;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 templates and 10 recommend items give 13 items. Without a RecommendUtil, only
        // the 3 floors count.
        return templates.size() + (recommendUtil != null ? recommendUtil.getRecommendItemCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the floors are reached only when a RecommendUtil is set, because
        // getItemCount counts nothing else there.
        if (position >= templates.size()) {
            return recommendUtil.getRecommendItemType(position - templates.size(), 0);
        }
        String id = templates.get(position).mId;
        // Example: ids A, B, A give types 1000, 1001, 1000. A new id is appended and never
        // removed.
        int index = floorIds.indexOf(id);
        if (index < 0) {
            floorIds.add(id);
            index = floorIds.size() - 1;
        }
        return FLOOR_TYPE_BASE + index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recommend types are checked first. Every other type is treated as a floor type, which
        // must have come from getItemViewType, so its index already exists in floorIds.
        if (recommendUtil != null && recommendUtil.isRecommendItemType(viewType, 0)) {
            return recommendUtil.onCreateRecommedViewHolder(activity, viewType, 0);
        }
        AbstractLogisticsTrackFloor floor = createFloor(floorIds.get(viewType - FLOOR_TYPE_BASE), parent);
        // When the floor cannot be built, an empty Space stands in, and binding then skips this
        // holder.
        return new FloorHolder(floor != null ? floor.mRootView : new Space(parent.getContext()), floor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= templates.size()) {
            // Recommend items are bound by their position within the recommend list. For example,
            // position 5 with 3 floors binds recommend item 2.
            recommendUtil.onBindRecommendViewHolder(holder, position - templates.size(), activity);
            return;
        }
        AbstractLogisticsTrackFloor floor = ((FloorHolder) holder).floor;
        if (floor == null) {
            return;
        }
        floor.showFloor();
        try {
            // Any exception from the cast or from showData is caught here.
            floor.showData((LogisticsTrackTemplate) templates.get(position));
        } catch (Exception e) {
            // 模板与楼层不匹配时隐藏该楼层
            floor.hideFloor();
        }
    }

    private AbstractLogisticsTrackFloor createFloor(String floorId, ViewGroup parent) {
        // Floor classes need a public constructor taking Context, LogisticsTrackFloorData, the
        // page param String and the parent ViewGroup, in that order. Any lookup or constructor
        // failure returns null.
        Class<?> floorClass = TrackFloorManager.getInstance().getFloorClass(floorId);
        if (floorClass != null) {
            try {
                return (AbstractLogisticsTrackFloor) floorClass
                        .getConstructor(android.content.Context.class, LogisticsTrackFloorData.class, String.class, ViewGroup.class)
                        .newInstance(activity, floorData, activity.getPageParam(), parent);
            } catch (Exception e) {
                if (Log.D) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Keeps the floor built for this row, or null when the row holds the Space placeholder.
     */
    static final class FloorHolder extends RecyclerView.ViewHolder {
        final AbstractLogisticsTrackFloor floor;

        FloorHolder(View itemView, AbstractLogisticsTrackFloor floor) {
            super(itemView);
            this.floor = floor;
        }
    }
}
