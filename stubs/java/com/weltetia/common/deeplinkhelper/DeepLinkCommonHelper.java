// Stand-in for the host app's common deep links (web, shop, cart, any named page): see DeepLinkStarter.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkCommonHelper {
    /** host: the page name, e.g. "phonechargeorderlistAct" gives the action "deeplink.phonechargeorderlistAct". */
    public static void startActivityDirect(Context context, String host, Bundle bundle) {
        DeepLinkStarter.start(context, host, bundle);
    }

    public static void startShoppingCartActivity(Context context, Bundle bundle, boolean isNeedLogin) {
        DeepLinkStarter.start(context, "shoppingCart", bundle);
    }

    public static void startWebActivity(Context context, Bundle bundle, boolean isNeedLogin) {
        DeepLinkStarter.start(context, "web", bundle);
    }

    public static void startShopActivity(Context context, Bundle bundle, boolean isNeedLogin) {
        DeepLinkStarter.start(context, "shop", bundle);
    }
}
