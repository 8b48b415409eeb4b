package com.weltetia.common.utils.http;

import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Stand-in for the platform's MultiRequestTokenHelper: of several requests sent one after another,
 * only the answer to the last one bound has permission to be used.
 */
public class MultiRequestTokenHelper {
    private HttpSetting lastSetting;

    public void bindToken(HttpSetting setting) {
        lastSetting = setting;
    }

    public boolean hasPermission(HttpResponse response) {
        return response != null && response.getHttpSetting() == lastSetting;
    }
}
