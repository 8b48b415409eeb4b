package com.weltetia.common.network;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

/**
 * Stand-in for the platform's HttpGroupUtils: hands out the one shared asynchronous request group.
 */
public class HttpGroupUtils {
    private static HttpGroup httpGroupaAsynPool;

    public static synchronized HttpGroup getHttpGroupaAsynPool() {
        if (httpGroupaAsynPool == null) {
            httpGroupaAsynPool = new HttpGroup();
        }
        return httpGroupaAsynPool;
    }
}
