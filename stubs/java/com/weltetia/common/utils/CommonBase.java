// Stand-in for the platform's CommonBase: the app-wide SharedPreferences file.
package com.weltetia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.jdsdk.JdSdk;

public class CommonBase {
    public static final String SHARED_PREFERENCES_NAME = "jdSharedPreferences";

    public static SharedPreferences getJdSharedPreferences() {
        return JdSdk.getInstance().getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
