// Stand-in for the platform's A/B switches: the new (800) UI style follows the "Ui_Switch" setting the app stores.
package com.weltetia.common.utils;

public class ABTestUtils {
    public static boolean is800UIStyle() {
        return CommonBase.getJdSharedPreferences().getBoolean("Ui_Switch", false);
    }
}
