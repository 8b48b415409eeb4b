/*
 * Only names the two sending paths; the choice between them is made by the code that reads the
 * value.
 */
package com.jd.lib.ordercenter.core.network.config;

/**
 * How a request is sent: DEFAULT through the activity's HttpGroup, NORMAL through the
 * application's one (HttpGroupUtils).
 */
public enum RequestMode {
    DEFAULT,
    NORMAL
}
