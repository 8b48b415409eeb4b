/*
 * Builds and caches the module's shared services for callers of ModuleRegistry. The locator,
 * reporter, parser and tracker are each created on the first call to their getter, and that same
 * instance is returned on every later call. getPresenter is different: it creates a new presenter
 * on every call. It finds the branch by looking up the 1-based index in OrderTypeMapping, and
 * every branch currently produces an OrderListProviderImpl.
 */
package com.jd.lib.ordercenter.factory;

import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.registry.ModuleRegistry;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.tip.StatTracker;
import com.jd.lib.ordercenter.factory.json.FastJsonParser;
import com.jd.lib.ordercenter.factory.locator.EntityParserImpl;
import com.jd.lib.ordercenter.factory.presenter.OrderListProviderImpl;
import com.jd.lib.ordercenter.factory.tip.LogStatTracker;
import com.jd.lib.ordercenter.factory.tip.ToastMtaReporter;

/**
 * 就是工厂类
 */
public final class OrderCenterFactory implements ModuleRegistry {

    private ServiceLocator locator;
    private MtaReporter mtaReporter;
    private JsonParser jsonParser;
    private StatTracker statTracker;

    @Override
    public final ServiceLocator getLocator() {
        // Lazy creation: the first call stores the new EntityParserImpl, and later calls skip this
        // branch and return the stored object.
        if (locator == null){
            locator = new EntityParserImpl();
        }
        return locator;
    }

    @Override
    public final MtaReporter getMtaReporter() {
        if (mtaReporter == null) {
            mtaReporter = new ToastMtaReporter();
        }
        return mtaReporter;
    }

    @Override
    public final JsonParser getParser() {
        if (jsonParser == null) {
            jsonParser = new FastJsonParser();
        }
        return jsonParser;
    }

    @Override
    public final StatTracker getStatTracker() {
        if (statTracker == null) {
            statTracker = new LogStatTracker();
        }
        return statTracker;
    }

    @Override
    public final ActivityPresenter getPresenter(int index) {
        OrderListProviderImpl presenter;
        // The index is 1-based. Index 1 reads typeIndexMap[0]. An index of 0, or one larger than
        // the number of PresenterType values, throws ArrayIndexOutOfBoundsException. Slots left at
        // 0 fall through to the default branch.
        switch (OrderTypeMapping.typeIndexMap[index - 1]) {
            case 1:
                presenter = new OrderListProviderImpl();
                break;
            default:
                presenter = new OrderListProviderImpl();
        }
        return presenter;
    }

}
