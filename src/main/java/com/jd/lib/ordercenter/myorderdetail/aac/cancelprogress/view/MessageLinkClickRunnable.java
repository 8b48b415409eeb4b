/*
 * Click action that MessageListBinder hands to its MessageAdapter. Each run records an
 * OrderReturns_Url click under the page's activity class name, using the application context from
 * JdSdk rather than the activity.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

final class MessageLinkClickRunnable implements Runnable {
    final MessageListBinder binder;
    final JDLifecycleBaseActivity activity;

    MessageLinkClickRunnable(MessageListBinder messageListBinder, JDLifecycleBaseActivity jDLifecycleBaseActivity) {
        this.binder = messageListBinder;
        this.activity = jDLifecycleBaseActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        JDMtaUtils.onClickWithPageId(JdSdk.getInstance().getApplicationContext(), "OrderReturns_Url", this.activity.getClass().getName(), "OrderCenter_Returns");
    }
}
