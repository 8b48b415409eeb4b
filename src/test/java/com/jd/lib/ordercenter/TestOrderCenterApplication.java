/*
 * Replaces the application under test so SoLoader runs in its test mode before the normal app
 * start-up.
 */
package com.jd.lib.ordercenter;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric starts this instead of OrderCenterApplication (its naming rule): the host has no native
 * libraries, so Fresco's SoLoader runs in its test mode, then the app starts as it does on a device.
 */
public class TestOrderCenterApplication extends OrderCenterApplication {

    @Override
    public void onCreate() {
        // This must come before super.onCreate so the test mode is already set when the app's own
        // start-up runs.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
