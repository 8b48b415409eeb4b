/*
 * Runs once when the app process starts, before any activity is created. It registers this
 * Application with JdSdk, initializes Fresco image loading, installs OrderCenterFactory as the
 * delegate of the module registry, and starts ActivityTracker.
 */
package com.jd.lib.ordercenter;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.mvpbase.ActivityTracker;
import com.jd.lib.ordercenter.factory.OrderCenterFactory;
import com.weltetia.jdsdk.JdSdk;

/**
 * 订单中心的启动：平台上下文、图片加载和模块注册表
 */
public class OrderCenterApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        JdSdk.getInstance().setApplication(this);
        // Fresco must be initialized here, before any screen loads a Fresco image.
        Fresco.initialize(this);
        DelegatingModuleRegistry.getInstance().setDelegate(new OrderCenterFactory());
        ActivityTracker.register(this);
    }
}
