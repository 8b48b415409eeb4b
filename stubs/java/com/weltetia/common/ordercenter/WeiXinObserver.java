// Stand-in for the platform's WeChat message observer.
package com.weltetia.common.ordercenter;

import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public interface WeiXinObserver {
    void onWeiXinReq(ShowMessageFromWX.Req req);
}
