/*
 * Shows templates in a RecyclerView, one floor per template, turning each template's mId into a
 * view type and building that type's floor by reflection. showFloors replaces the whole list and
 * refreshes it. getItemViewType gives type numbers in first-seen order and keeps them for the
 * adapter's life, and onCreateViewHolder maps a type back to its id. Floors are recycled per type,
 * so one floor instance is rebound through showData whenever its row comes back.
 */
package com.jd.lib.ordercenter.core.platform.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.lib.ordercenter.core.platform.BasePlatformFloor;
import com.jd.lib.ordercenter.core.platform.creator.BasePlatformFloorManager;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.business.puppet.floor.CommonPuppetViewHolder;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼层列表：每个模板一个楼层，楼层类取自按页面数据 typeKey 登记的楼层管理器（模板的 mId）；
 * 没有注册楼层的模板显示为高度 0 的空行
 */
public class BasePlatformFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected CompactBaseActivity mActivity;
    protected BaseFloorData mFloorData;
    protected RecyclerView mRecyclerView;
    /**
     * Filled by showFloors from a copy of the caller's list, so later changes to that list are not
     * seen until showFloors runs again.
     */
    private final List<BaseTemplateEntity> mTemplates = new ArrayList<>();
    /**
     * View types are indexes into this list; it only grows, so a type, once given to an id, keeps
     * meaning that id.
     */
    private final List<String> mFloorIds = new ArrayList<>();

    public BasePlatformFloorAdapter(CompactBaseActivity activity, BaseFloorData floorData, RecyclerView recyclerView) {
        mActivity = activity;
        mFloorData = floorData;
        mRecyclerView = recyclerView;
    }

    public void showFloors(List<BaseTemplateEntity> templates) {
        mTemplates.clear();
        // A null list leaves no rows.
        if (templates != null) {
            mTemplates.addAll(templates);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTemplates.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseTemplateEntity template = mTemplates.get(position);
        // A null template or null mId is grouped under the empty id; for example, ids A, B, A,
        // null give types 0, 1, 0, 2.
        String floorId = template == null || template.mId == null ? "" : template.mId;
        int type = mFloorIds.indexOf(floorId);
        if (type < 0) {
            mFloorIds.add(floorId);
            type = mFloorIds.size() - 1;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BasePlatformFloor floor = createFloor(mFloorIds.get(viewType), parent);
        // The empty row still counts as an item, so positions stay aligned with the templates.
        if (floor == null || floor.getRootView() == null) {
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new FloorHolder(empty, null);
        }
        // 楼层放在高度随内容的容器里：楼层隐藏（GONE）时这一行不占高度
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(floor.getRootView());
        return new FloorHolder(container, floor);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FloorHolder floorHolder = (FloorHolder) holder;
        // Empty rows have no floor and are not bound.
        if (floorHolder.floor == null) {
            return;
        }
        BaseTemplateEntity template = mTemplates.get(position);
        floorHolder.bindData(template);
        floorHolder.floor.showData(template);
    }

    /** 按 (Context, 页面数据, String, ViewGroup) 构造楼层；未注册或构造失败为 null */
    private BasePlatformFloor createFloor(String floorId, ViewGroup parent) {
        // The manager is looked up by the floor data's delegate id, with a null key when there is
        // no floor data.
        BasePlatformFloorManager manager = BasePlatformFloorManager.getManager(
                mFloorData == null ? null : mFloorData.getDelegateId());
        Class<?> floorClass = manager == null ? null : manager.getFloorClass(floorId);
        if (floorClass == null || !BasePlatformFloor.class.isAssignableFrom(floorClass)) {
            return null;
        }
        for (Constructor<?> constructor : floorClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            // The first public four-parameter constructor whose second parameter accepts the floor
            // data is used. Null floor data matches none, so the row stays empty.
            if (types.length == 4 && types[1].isInstance(mFloorData)) {
                try {
                    // The floor data's floor id is passed as the tab id. A mismatched first, third
                    // or fourth parameter type makes newInstance throw, which is caught below.
                    return (BasePlatformFloor) constructor.newInstance(mActivity, mFloorData,
                            mFloorData.getFloorId(), parent);
                } catch (Exception e) {
                    // Any failure, including one thrown by the floor's own constructor hooks,
                    // gives an empty row instead of a crash.
                    return null;
                }
            }
        }
        return null;
    }

    static final class FloorHolder extends CommonPuppetViewHolder {
        final BasePlatformFloor floor;

        FloorHolder(View itemView, BasePlatformFloor floor) {
            super(itemView);
            this.floor = floor;
        }
    }
}
