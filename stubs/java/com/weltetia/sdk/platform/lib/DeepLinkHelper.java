// Stand-in for the platform library's deep link: action "deeplink.<host>" started for a result (see DeepLinkStarter).
package com.weltetia.sdk.platform.lib;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkStarter;

public class DeepLinkHelper {
    public static void startActivityForResult(Context context, String host, Bundle bundle, int requestCode) {
        DeepLinkStarter.startForResult(context, host, bundle, requestCode);
    }
}
