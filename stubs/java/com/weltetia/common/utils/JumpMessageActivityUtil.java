// Stand-in for the host app's message-centre jump: action "deeplink.messageCenter" (see DeepLinkStarter).
package com.weltetia.common.utils;

import android.content.Context;

import com.weltetia.common.deeplinkhelper.DeepLinkStarter;

public class JumpMessageActivityUtil {
    public static void jumpToMessageCenter(Context context) {
        DeepLinkStarter.start(context, "messageCenter", null);
    }
}
