// Stand-in for the host app's web bridge: opens the address like DeepLinkMHelper ("deeplink.web", extra "url").
package com.weltetia.common.utils;

import android.content.Context;

import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;

public class CommonBridge {
    public static void goToMWithUrl(Context context, String url) {
        DeepLinkMHelper.startWebActivity(context, url);
    }
}
