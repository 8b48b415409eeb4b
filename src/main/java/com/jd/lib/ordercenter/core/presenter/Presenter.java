/*
 * Presenter lifecycle (start, stop, destroy), plus view attachment, navigation by route and keyed
 * parameters.
 */
package com.jd.lib.ordercenter.core.presenter;

public interface Presenter {

    void start();

    void stop();

    void destroy();

    void attachView(PageView view);

    void navigate(String route);

    void setParam(String key, Object value);
}
