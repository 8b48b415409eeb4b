/*
 * Supplies a module's shared services: an ActivityPresenter chosen by tab type, a stat tracker, an
 * MTA reporter, a service locator and a JSON parser. DelegatingModuleRegistry forwards to an
 * implementation of this interface.
 */
package com.jd.lib.ordercenter.core.registry;

import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.tip.StatTracker;

public interface ModuleRegistry {
    ActivityPresenter getPresenter(int tabType);
    StatTracker getStatTracker();

    MtaReporter getMtaReporter();

    ServiceLocator getLocator();

    JsonParser getParser();
}
