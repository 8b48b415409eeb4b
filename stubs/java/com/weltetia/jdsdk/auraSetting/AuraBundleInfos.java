// Stand-in for the platform's bundle table: the deep-link switch bit of a bundle id.
package com.weltetia.jdsdk.auraSetting;

public class AuraBundleInfos {
    public static long getSwitchMaskFromBundleId(int bundleId) {
        return 1L << bundleId;
    }
}
