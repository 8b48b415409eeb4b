// Stand-in for the host app's customer-chat deep link: action "deeplink.dongdong" (see DeepLinkStarter).
package com.weltetia.common.deeplinkhelper.imhelper;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkStarter;

public class DeeplinkDongDongHelper {
    private static final DeeplinkDongDongHelper INSTANCE = new DeeplinkDongDongHelper();

    public static DeeplinkDongDongHelper getInstance() {
        return INSTANCE;
    }

    public void startDongDong(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "dongdong", bundle);
    }
}
