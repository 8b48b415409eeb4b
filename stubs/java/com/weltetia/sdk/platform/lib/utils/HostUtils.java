// Stand-in for the platform library's HostUtils: the order host from HostConfig.
package com.weltetia.sdk.platform.lib.utils;

import com.weltetia.jdsdk.config.HostConfig;

public class HostUtils {
    public static String getOrderHost() {
        return HostConfig.getInstance().getHost("ordercenter_host");
    }
}
