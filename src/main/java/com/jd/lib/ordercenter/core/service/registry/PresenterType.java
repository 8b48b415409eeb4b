/*
 * Currently holds a single kind, the order list presenter.
 */
package com.jd.lib.ordercenter.core.service.registry;

/**
 * The kinds of presenter that ModuleRegistry.getPresenter hands out.
 */
public enum PresenterType {
    ORDER_LIST
}
