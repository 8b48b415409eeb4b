package com.jd.lib.ordercenter.core.mvpbase;

import android.content.Context;

import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 页面 presenter：持有页面（context）与数据层（interactor，构造时由 createInteractor/getInteractor 创建）
 */
public abstract class BasePresenter2 extends BasePresenter<IBaseUI> {

    protected Context context;
    /** 同 context */
    protected Context mActivity;
    public BaseInteractor2 interactor;
    /** 同 interactor */
    public BaseInteractor2 mInteractor;
    /** 页面是否在前台 */
    protected boolean isShow;

    public BasePresenter2(Context context) {
        this.context = context;
        this.mActivity = context;
        this.interactor = createInteractor();
        this.mInteractor = interactor;
    }

    /** 子类覆盖 createInteractor、getInteractor、createState 之一 */
    protected BaseInteractor2 createInteractor() {
        return getInteractor();
    }

    protected BaseInteractor2 getInteractor() {
        return interactor != null ? interactor : createState();
    }

    protected BaseInteractor2 createState() {
        return null;
    }

    @Override
    public void setIsShow(boolean isShow) {
        super.setIsShow(isShow);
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
