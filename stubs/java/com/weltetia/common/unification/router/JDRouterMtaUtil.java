// Stand-in for the host app's router tracking: logs router entries and errors.
package com.weltetia.common.unification.router;

import android.content.Context;
import android.util.Log;

public final class JDRouterMtaUtil {

    private static final String TAG = "JDRouterMta";

    private JDRouterMtaUtil() {
    }

    public static void routerEnterMta(Context context, String page, String route) {
        Log.d(TAG, "enter " + route + " from " + page);
    }

    public static void routerErrorMta(Context context, String page, String detail) {
        Log.d(TAG, "error " + detail + " from " + page);
    }
}
