/*
 * Looks up a service by name, typed to the requested class.
 */
package com.jd.lib.ordercenter.core.locator;

public interface ServiceLocator {
    <T> T getService(String name, Class<T> type);
}
