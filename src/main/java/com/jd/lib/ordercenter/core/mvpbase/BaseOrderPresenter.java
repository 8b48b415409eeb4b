/*
 * Presenter base that stores the context and one interactor, each under two names that are set
 * together in the constructor. The interactor is resolved once during construction:
 * createInteractor defaults to getInteractor, which defaults to createState, which returns null. A
 * subclass that overrides none of them therefore has a null interactor, and onSuspend then does
 * nothing.
 */
package com.jd.lib.ordercenter.core.mvpbase;

import android.content.Context;

import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 页面 presenter：持有页面（context）与数据层（interactor，构造时由 createInteractor/getInteractor 创建）
 */
public abstract class BaseOrderPresenter extends BasePresenter<IBaseUI> {

    protected Context context;
    /** 同 context */
    protected Context mActivity;
    public BaseOrderInteractor interactor;
    /** 同 interactor */
    public BaseOrderInteractor mInteractor;
    /** 页面是否在前台 */
    protected boolean isShow;

    public BaseOrderPresenter(Context context) {
        this.context = context;
        this.mActivity = context;
        this.interactor = createInteractor();
        this.mInteractor = interactor;
    }

    /** 子类覆盖 createInteractor、getInteractor、createState 之一 */
    protected BaseOrderInteractor createInteractor() {
        return getInteractor();
    }

    protected BaseOrderInteractor getInteractor() {
        // During construction interactor is still null, so this falls through to createState;
        // after construction it returns the stored interactor.
        return interactor != null ? interactor : createState();
    }

    protected BaseOrderInteractor createState() {
        return null;
    }

    @Override
    public void setIsShow(boolean isShow) {
        super.setIsShow(isShow);
        // Kept in step with the base class's own flag so subclasses can read it directly.
        this.isShow = isShow;
    }

    public void onTrimMemory(int level) {
    }

    @Override
    protected void onSuspend() {
        if (interactor != null) {
            interactor.cancleIO();
        }
    }
}
