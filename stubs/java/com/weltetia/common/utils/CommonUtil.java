// Stand-in for the platform's CommonUtil: the same app-wide SharedPreferences file as CommonBase.
package com.weltetia.common.utils;

import android.content.SharedPreferences;

public class CommonUtil {
    public static SharedPreferences getJdSharedPreferences() {
        return CommonBase.getJdSharedPreferences();
    }
}
