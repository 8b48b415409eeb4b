/*
 * Holds the request mode that requests use by default.
 */
package com.jd.lib.ordercenter.core.base.config;

import com.jd.lib.ordercenter.core.network.config.RequestMode;

/**
 * The request mode that the requests use unless they ask for another.
 */
public final class RequestConfig {

    /**
     * Requests that do not choose a mode use RequestMode.DEFAULT.
     */
    public static final RequestMode DEFAULT_MODE = RequestMode.DEFAULT;

    private RequestConfig() {
    }
}
