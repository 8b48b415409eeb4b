/*
 * Keeps a weak reference to the most recently created activity by listening to application
 * lifecycle callbacks, so code without a context can fetch it through lastCreatedActivity.
 * register must run first; until then every lookup returns null. Only creation and destruction
 * matter here.
 */
package com.jd.lib.ordercenter.core.mvpbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 记住最近创建的页面，供页面里创建的 ViewModel 找到自己的页面（getThisActivity）。
 * 应用启动时调用 register(application)。
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static ActivityTracker instance;
    private WeakReference<Activity> lastCreated = new WeakReference<>(null);

    private ActivityTracker() {
    }

    /**
     * A second call builds and registers another tracker; the earlier one stays registered but is
     * no longer read.
     */
    public static synchronized void register(Application application) {
        if (application != null) {
            instance = new ActivityTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    /** 最近一次 onCreate 的页面；未注册或已回收时为 null */
    public static synchronized Activity lastCreatedActivity() {
        return instance == null ? null : instance.lastCreated.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newer activity always replaces the remembered one, even while the older one is still
        // alive.
        lastCreated = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the remembered one, so destroying an older
        // activity leaves a newer one in place.
        if (lastCreated.get() == activity) {
            lastCreated.clear();
        }
    }
}
