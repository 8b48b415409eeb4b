/*
 * Base class of the track page floors. The constructor builds the root view through
 * createRootView, then runs initView and onCreatedView, so subclasses can look up child views in
 * initView. showData later binds a template to the view that is already built. hideFloor and
 * showFloor collapse and restore the floor without removing it from its parent.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackTemplate;
import com.weltetia.common.BaseActivity;

/**
 * 物流跟踪楼层基类: 构造时建好根视图 (createRootView, initView, onCreatedView), showData 绑定模板
 */
public abstract class AbstractLogisticsTrackFloor<T extends LogisticsTrackTemplate> {
    protected Context mContext;
    protected BaseActivity mBaseActivity;
    protected LogisticsTrackFloorData mFloorData;
    protected String mPageName;
    public ViewGroup mRootView;

    public AbstractLogisticsTrackFloor(Context context, LogisticsTrackFloorData floorData, String pageName, ViewGroup parent) {
        mContext = context;
        // Null when the context is not a BaseActivity; subclasses that need the activity must
        // check for this.
        mBaseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        mFloorData = floorData;
        mPageName = pageName;
        // Order matters: findViewById reads mRootView, so the root must exist before initView
        // runs. These calls run inside the super constructor, so a subclass field with an
        // initializer would be reset after initView assigns it.
        mRootView = createRootView(parent);
        initView();
        onCreatedView();
    }

    public abstract ViewGroup createRootView(ViewGroup parent);

    public abstract void showData(T template);

    protected void initView() {
    }

    protected void onCreatedView() {
    }

    protected void onDestroyView() {
    }

    protected ViewGroup inflate(int layoutId, ViewGroup parent) {
        // With attachToRoot false, the view gets the parent's layout params but is not added to
        // the parent.
        return (ViewGroup) LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    protected View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    protected Resources getResources() {
        return mContext.getResources();
    }

    protected void post(Runnable runnable, int delayMillis) {
        mRootView.postDelayed(runnable, delayMillis);
    }

    /** 隐藏楼层 (不占高度) */
    public void hideFloor() {
        mRootView.setVisibility(View.GONE);
        // Besides GONE, the height is set to 0; when the view has no layout params yet, only
        // visibility changes.
        ViewGroup.LayoutParams params = mRootView.getLayoutParams();
        if (params != null) {
            params.height = 0;
            mRootView.setLayoutParams(params);
        }
    }

    /** 复用前恢复显示 */
    public void showFloor() {
        mRootView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mRootView.getLayoutParams();
        // Only a height of 0, as hideFloor sets, is reset to WRAP_CONTENT; any other fixed height
        // is kept.
        if (params != null && params.height == 0) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mRootView.setLayoutParams(params);
        }
    }
}
