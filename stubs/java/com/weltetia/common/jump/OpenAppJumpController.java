// Stand-in for the host app's open-app link dispatcher: action "deeplink.openApp" with the link as data.
package com.weltetia.common.jump;

import android.content.Context;
import android.content.Intent;

import com.weltetia.common.deeplinkhelper.DeepLinkStarter;

public class OpenAppJumpController {
    public static void dispatchJumpRequest(Context context, Intent request) {
        Intent intent = DeepLinkStarter.intentFor("openApp", request.getExtras());
        intent.setData(request.getData());
        DeepLinkStarter.start(context, intent, -1);
    }
}
