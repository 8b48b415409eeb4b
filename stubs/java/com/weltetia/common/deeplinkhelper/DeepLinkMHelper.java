// Stand-in for the host app's web-page deep link: action "deeplink.web" with the address in the "url" extra.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkMHelper {
    public static void startWebActivity(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        DeepLinkStarter.start(context, "web", bundle);
    }
}
