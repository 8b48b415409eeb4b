/*
 * ViewModel base that binds to the activity ActivityTracker last saw created, listens on the
 * default EventBus for its lifetime, and creates its interactor lazily in handleIntent. The
 * activity is captured once, at construction, so a view model built outside an activity's creation
 * may hold a different activity or none. onDestroy undoes both the bus registration and any
 * pending IO.
 */
package com.jd.lib.ordercenter.core.mvpbase;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.weltetia.sdk.aac.model.BaseViewModel;

import java.lang.ref.WeakReference;

import de.greenrobot.event.EventBus;

/**
 * 页面的 ViewModel：持有数据层（interactor，首次用到时由 createInteractor 创建），
 * 在总线上接收事件（onEventMainThread），页面为创建它的页面（getThisActivity）。
 */
public abstract class BaseOrderViewModel<I extends BaseOrderInteractor> extends BaseViewModel {

    protected I interactor;
    private final WeakReference<Activity> activity;

    public BaseOrderViewModel(String contextId) {
        super(contextId);
        activity = new WeakReference<>(ActivityTracker.lastCreatedActivity());
        // register throws for a class without event handler methods; catching it lets such
        // subclasses still be constructed.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (RuntimeException noSubscriberMethod) {
            // 没有 onEvent 方法的子类不接收事件
        }
    }

    protected abstract I createInteractor();

    public FragmentActivity getThisActivity() {
        Activity a = activity.get();
        // Returns null when the activity was never recorded, has been collected, or is not a
        // FragmentActivity.
        return a instanceof FragmentActivity ? (FragmentActivity) a : null;
    }

    /** 读页面参数；子类先读自己的参数再调用这里 */
    public boolean handleIntent(Intent intent) {
        if (interactor == null) {
            interactor = createInteractor();
        }
        return intent != null;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (interactor != null) {
            interactor.cancleIO();
        }
    }
}
