// Stand-in for the host app's delivery-staff deep link: action "deeplink.deliveryStaff" (see DeepLinkStarter).
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeeplinkDeliverystaffHelper {
    public static void startDelivery(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "deliveryStaff", bundle);
    }
}
