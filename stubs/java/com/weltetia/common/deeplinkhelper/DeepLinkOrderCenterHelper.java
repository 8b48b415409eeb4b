// Stand-in for the host app's order-centre deep links: actions "deeplink.orderDetail", "deeplink.logistics", ...
// (see DeepLinkStarter); the manifest routes them to this module's own activities.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkOrderCenterHelper {
    public static void startOrderDetailForResult(Context context, Bundle bundle, int requestCode) {
        DeepLinkStarter.startForResult(context, "orderDetail", bundle, requestCode);
    }

    public static void startPurchaseOrderDetail(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "purchaseOrderDetail", bundle);
    }

    public static void startLogistics(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "logistics", bundle);
    }

    public static void startLogisticsPath(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "logisticsPath", bundle);
    }

    public static void startInstallTrace(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "installTrace", bundle);
    }

    public static void startCancelProgress(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "cancelProgress", bundle);
    }

    public static void startCancelProgressForResult(Context context, Bundle bundle, int requestCode) {
        DeepLinkStarter.startForResult(context, "cancelProgress", bundle, requestCode);
    }
}
