package com.weltetia.jdsdk.network.toolbox;

import android.app.Activity;

/**
 * Stand-in for the platform's page-bound request group (jdsdk HttpGroupWithNPS): it keeps the
 * page's HttpGroup and hands it out.
 */
public class HttpGroupWithNPS {
    private final HttpGroup httpGroup;

    public HttpGroupWithNPS(Activity activity, HttpGroup httpGroup, String pageName, String pageParam, boolean report) {
        this.httpGroup = httpGroup;
    }

    public HttpGroup getHttpGroup() {
        return httpGroup;
    }
}
