// Stand-in for the platform's WeChat message hub: holds the order centre's observer and hands it WeChat requests.
package com.weltetia.common.ordercenter;

import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WeiXinManager {
    private static final WeiXinManager INSTANCE = new WeiXinManager();
    private WeiXinObserver orderCenterObserver;

    public static WeiXinManager getInstance() {
        return INSTANCE;
    }

    public void registerOrderCenterObserver(WeiXinObserver observer) {
        orderCenterObserver = observer;
    }

    public void deregisterOrderCenterObserver() {
        orderCenterObserver = null;
    }

    /** Called by the app's WeChat entry with a request WeChat sent; the order centre's observer gets it. */
    public void onWeiXinReq(ShowMessageFromWX.Req req) {
        if (orderCenterObserver != null) {
            orderCenterObserver.onWeiXinReq(req);
        }
    }
}
