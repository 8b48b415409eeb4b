// Stand-in for the host app's deep-link router: starts an Intent whose action is "deeplink.<target>" with the
// given extras, so the next started activity shows where the jump went (the target modules are not in this app).
package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class DeepLinkStarter {
    public static final String ACTION_PREFIX = "deeplink.";

    public static Intent intentFor(String target, Bundle extras) {
        Intent intent = new Intent(ACTION_PREFIX + target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static void start(Context context, String target, Bundle extras) {
        start(context, intentFor(target, extras), -1);
    }

    public static void startForResult(Context context, String target, Bundle extras, int requestCode) {
        start(context, intentFor(target, extras), requestCode);
    }

    /** requestCode < 0: a plain start; otherwise a start for result when the context is an Activity. */
    public static void start(Context context, Intent intent, int requestCode) {
        if (context == null) {
            return;
        }
        try {
            if (context instanceof Activity) {
                if (requestCode >= 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.w("DeepLinkStarter", "no activity for " + intent.getAction());
        }
    }
}
