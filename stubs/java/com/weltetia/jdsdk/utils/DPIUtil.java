// Stand-in for the platform SDK's DPIUtil: the same display-metrics helper as com.weltetia.sdk.utils.DPIUtil,
// plus the screen width and a share of the screen height without a context.
package com.weltetia.jdsdk.utils;

public class DPIUtil extends com.weltetia.sdk.utils.DPIUtil {

    public static int getWidth() {
        return getWidth(null);
    }

    /** A share of the screen height, in px. */
    public static int percentHeight(float percent) {
        return (int) (getHeight(null) * percent);
    }
}
