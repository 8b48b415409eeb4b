/*
 * Opens a link either as a web page or as a deeplink, then runs an optional callback. openLink
 * does nothing when the activity is null or finishing, when the url or link type is empty, or when
 * the type is neither "0" nor "2".
 */
package com.jd.lib.ordercenter.myorderdetail.navigation;

import android.app.Activity;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * 网页或deeplink跳转的Navigator
 */
public final class LinkNavigator extends BaseNavigator {
    public LinkNavigator(String uri) {
        super(uri);
    }

    public static void openLink(Activity activity, String url, String linkType, Runnable mtaAction) {
        /**
         * linkType=0，打开H5地址；
         * linkType=2，按照deeplink跳转
         **/
        if (null != activity && !activity.isFinishing() &&
                !TextUtils.isEmpty(url) && !TextUtils.isEmpty(linkType)) {
            // Type "0" goes to DeepLinkMHelper.startWebActivity and type "2" goes to
            // OrderJumpHelper.jumpByUri. The callback runs only after one of these jumps.
            if (TextUtils.equals(linkType, "0")) {
                DeepLinkMHelper.startWebActivity(activity, url);
                if (mtaAction != null) {
                    mtaAction.run();
                }
            } else if (TextUtils.equals(linkType, "2")) {
                //deeplink跳转
                OrderJumpHelper.jumpByUri(activity, url);
                if (mtaAction != null) {
                    mtaAction.run();
                }
            }

        }
    }
}
