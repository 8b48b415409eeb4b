// Stand-in for the host app's share module: action "deeplink.share" with the ShareInfo ("shareInfo") and the
// mode ("open": straight to the channel, "panel": the channel panel).
package com.weltetia.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkStarter;
import com.weltetia.common.entity.ShareInfo;

public class ShareUtil {
    public static void open(Context context, ShareInfo shareInfo) {
        share(context, shareInfo, "open");
    }

    public static void panel(Context context, ShareInfo shareInfo) {
        share(context, shareInfo, "panel");
    }

    private static void share(Context context, ShareInfo shareInfo, String mode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareInfo", shareInfo);
        bundle.putString("mode", mode);
        DeepLinkStarter.start(context, "share", bundle);
    }
}
