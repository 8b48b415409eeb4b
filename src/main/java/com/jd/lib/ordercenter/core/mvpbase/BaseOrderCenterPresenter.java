/*
 * Presenter base that stores the context and builds its interactor once, in the constructor,
 * through createInteractor; onSuspend cancels the interactor's pending IO.
 */
package com.jd.lib.ordercenter.core.mvpbase;

import android.content.Context;

import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 平台化页面的 presenter：持有页面（mContext）与数据层（interactor，构造时创建）
 */
public abstract class BaseOrderCenterPresenter<I extends BaseOrderCenterInteractor, V extends IBaseUI> extends BasePresenter<V> {

    protected Context mContext;
    protected I interactor;

    public BaseOrderCenterPresenter(Context context) {
        this.mContext = context;
        // createInteractor runs from this superclass constructor, before subclass field
        // initializers, so an override must not rely on the subclass's own fields.
        this.interactor = createInteractor();
    }

    protected abstract I createInteractor();

    public I getInteractor() {
        return interactor;
    }

    @Override
    protected abstract V createNullObject();

    @Override
    protected void onSuspend() {
        if (interactor != null) {
            interactor.cancleIO();
        }
    }
}
