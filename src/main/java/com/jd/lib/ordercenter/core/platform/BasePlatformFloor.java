/*
 * Base for one floor view. The constructor runs initData, createRootView, initView and
 * onCreatedView in that order, so data is ready before views are built and controls are looked up
 * only after the root exists. These hooks run from the superclass constructor, before subclass
 * field initializers, so they may rely only on constructor arguments and fields set here. Binding
 * happens later through showData, whose template overload forwards to the BaseEntity overload,
 * which does nothing unless overridden.
 */
package com.jd.lib.ordercenter.core.platform;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.platform.base.BaseEntity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 平台楼层基类：构造时取数据、建根视图（createRootView）、找控件（initView），之后 showData 绑定模板
 */
public abstract class BasePlatformFloor<D extends BasePlatformFloorData> {

    protected Context mContext;
    protected BaseActivity mBaseActivity;
    protected D mFloorData;
    protected String mTabId;
    protected ViewGroup mRootView;

    public BasePlatformFloor(Context context, D floorData, String tabId, ViewGroup container) {
        mContext = context;
        // Null when the context is not a BaseActivity, so subclasses must check it before use.
        mBaseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        mFloorData = floorData;
        mTabId = tabId;
        initData();
        mRootView = createRootView(container);
        initView();
        onCreatedView();
    }

    /** 楼层根视图（不挂到 parent 上） */
    public abstract ViewGroup createRootView(ViewGroup parent);

    protected void initData() {
    }

    protected void initView() {
    }

    protected void onCreatedView() {
    }

    protected void onDestroyView() {
    }

    /** 绑定一个模板；子类按自己的模板类型覆写 */
    public void showData(BaseTemplateEntity entity) {
        showData((BaseEntity) entity);
    }

    public void showData(BaseEntity entity) {
    }

    public ViewGroup getRootView() {
        return mRootView;
    }

    public void hideFloor() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }

    protected ViewGroup inflate(int layoutId, ViewGroup parent) {
        return (ViewGroup) LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    protected <T extends View> T findViewById(int id) {
        // Returns null before the root exists or when the id is absent; the cast is unchecked, so
        // a wrong type fails at the caller.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }
}
