/*
 * Re-requests the cancel progress for one order. CancelProgressBinder passes it to the countdown's
 * start call. run wraps the order id text and the activity in a TextHolder for
 * CancelProgressViewModel.doRequest.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.arch.lifecycle.ViewModelProviders;

import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.CancelProgressViewModel;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressData;
import com.jd.lib.ordercenter.myorderdetail.model.TextHolder;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

final class RefreshRunnable implements Runnable {
    final CancelProgressBinder binder;
    final CancelProgressData data;
    final JDLifecycleBaseActivity activity;

    RefreshRunnable(CancelProgressBinder cancelProgressBinder, CancelProgressData cancelProgressData, JDLifecycleBaseActivity jDLifecycleBaseActivity) {
        this.binder = cancelProgressBinder;
        this.data = cancelProgressData;
        this.activity = jDLifecycleBaseActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        TextHolder textHolder = new TextHolder();
        textHolder.setText(this.data.orderIdText);
        textHolder.setActivity(this.activity);
        // ViewModelProviders.of(activity) is scoped to the activity, so repeated runs reach one
        // shared view model rather than creating new ones.
        ViewModelProviders.of(this.activity).get(CancelProgressViewModel.class).doRequest(textHolder);
    }
}
