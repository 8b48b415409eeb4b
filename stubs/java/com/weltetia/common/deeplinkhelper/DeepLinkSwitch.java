// Stand-in for the platform's deep-link switches: a bit mask from the system property "ordercenter.deeplink.switch"
// (default: all open).
package com.weltetia.common.deeplinkhelper;

public class DeepLinkSwitch {
    private static final DeepLinkSwitch INSTANCE = new DeepLinkSwitch();

    public static DeepLinkSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchOpen(long mask) {
        long switches = Long.decode(System.getProperty("ordercenter.deeplink.switch", "-1"));
        return (switches & mask) != 0;
    }
}
