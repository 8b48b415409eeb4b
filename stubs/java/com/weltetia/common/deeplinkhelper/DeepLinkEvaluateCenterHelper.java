// Stand-in for the host app's evaluation-centre deep links: see DeepLinkStarter.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkEvaluateCenterHelper {
    public static void startEvaluateUniteForResult(Context context, Bundle bundle, int requestCode) {
        DeepLinkStarter.startForResult(context, "evaluateUnite", bundle, requestCode);
    }

    public static void startEvaluateEdit(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "evaluateEdit", bundle);
    }

    public static void startEvaluateEditForResult(Context context, Bundle bundle, int requestCode) {
        DeepLinkStarter.startForResult(context, "evaluateEdit", bundle, requestCode);
    }
}
