// Stand-in for the platform SDK's SharedPreferencesUtil: booleans in the app-wide SharedPreferences file.
package com.weltetia.jdsdk.utils;

import com.weltetia.common.utils.CommonBase;

public class SharedPreferencesUtil {
    public static boolean getBoolean(String key, boolean defValue) {
        return CommonBase.getJdSharedPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        CommonBase.getJdSharedPreferences().edit().putBoolean(key, value).apply();
    }
}
