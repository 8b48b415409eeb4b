// Stand-in for the host app's movie-ticket module: action "deeplink.movieHome" with the intent's extras.
package com.weltetia.common.jdreactFramework;

import android.content.Context;
import android.content.Intent;

import com.weltetia.common.deeplinkhelper.DeepLinkStarter;

public class JDReactAuraHelper {
    private static final JDReactAuraHelper INSTANCE = new JDReactAuraHelper();

    public static JDReactAuraHelper getInstance() {
        return INSTANCE;
    }

    public void launchMovieHomeActivity(Context context, Intent intent) {
        DeepLinkStarter.start(context, "movieHome", intent == null ? null : intent.getExtras());
    }
}
