/*
 * Process-wide singleton that forwards each ModuleRegistry lookup to a delegate installed with
 * setDelegate. Every forwarded getter returns null until a delegate is set. Tip and toast helpers
 * are built directly, so they work before any delegate exists.
 */
package com.jd.lib.ordercenter.core.helper;

import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.registry.ModuleRegistry;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.tip.StatTracker;
import com.jd.lib.ordercenter.core.base.ui.ToastHelper;
import com.jd.lib.ordercenter.core.delegate.tip.TipHelper;

public class DelegatingModuleRegistry implements ModuleRegistry {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile DelegatingModuleRegistry instance;
    private ModuleRegistry delegate;

    public static DelegatingModuleRegistry getInstance() {
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DelegatingModuleRegistry.class) {
                if (instance == null) {
                    instance = new DelegatingModuleRegistry();
                }
            }
        }
        return instance;
    }

    public static DelegatingModuleRegistry get() {
        return getInstance();
    }

    private DelegatingModuleRegistry() {
    }

    /**
     * Replaces any earlier delegate; passing null sends all forwarded getters back to returning
     * null.
     */
    public final void setDelegate(ModuleRegistry delegate) {
        this.delegate = delegate;
    }

    @Override
    public final StatTracker getStatTracker() {
        return delegate != null ? delegate.getStatTracker() : null;
    }


    @Override
    public final JsonParser getParser() {
        return delegate != null ? delegate.getParser() : null;
    }

    public final JsonParser getJsonParser() {
        return getParser();
    }

    @Override
    public final ServiceLocator getLocator() {
        return delegate != null ? delegate.getLocator() : null;
    }

    @Override
    public final MtaReporter getMtaReporter() {
        return delegate != null ? delegate.getMtaReporter() : null;
    }

    @Override
    public final ActivityPresenter getPresenter(int tabType) {
        return delegate != null ? delegate.getPresenter(tabType) : null;
    }

    /** 提示（Toast）；不依赖 delegate，总是可用 */
    public final TipHelper getTipHelper() {
        // Each call builds a new helper; nothing is cached.
        return new TipHelper();
    }

    public final ToastHelper getToastHelper() {
        return new ToastHelper();
    }
}
