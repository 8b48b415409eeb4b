package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressMessages;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

/**
 * 讯息清单
 */
public interface MessageView  extends ViewBinder {
    // 展示讯息清单，无信息隐藏
    void showMessages(JDLifecycleBaseActivity activity, CancelProgressMessages messages);
}
