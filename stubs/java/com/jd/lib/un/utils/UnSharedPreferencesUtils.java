// Stand-in for the platform's shared-preferences helper: the app's one preferences file.
package com.jd.lib.un.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UnSharedPreferencesUtils {

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("un_shared_preferences", Context.MODE_PRIVATE);
    }
}
