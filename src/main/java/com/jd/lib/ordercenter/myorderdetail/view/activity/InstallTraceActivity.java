/*
 * Shows an order's install trace. onCreate sets up the title bar, then creates an error helper and
 * a trace helper from the window, and lets each observe the view model's LiveData with this
 * activity as owner. After that it parses the launch intent and requests trace data for the parsed
 * order id. The helpers must observe before the request so they receive its result.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view.ActivityBindable;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view.ActivityBinder;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view.InstallTraceErrorView;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view.InstallTraceView;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.viewmodel.InstallTraceViewModel;
import com.jd.lib.ordercenter.myorderdetail.model.NamePairInfo;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

public class InstallTraceActivity extends JDLifecycleBaseActivity<InstallTraceViewModel, BaseNavigator> {

    private ActivityBinder windowHelper;

    private ActivityBindable traceHelper;

    public BaseViewModel createViewModel() {
        // The view model is scoped to this activity through ViewModelProviders and survives
        // configuration changes.
        return ViewModelProviders.of(this).get(InstallTraceViewModel.class);
    }

    protected BaseNavigator createNavigator() {
        // This screen uses no navigator, so anything that reads the navigator gets null.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("OrderCenter_MerchandiseTrack");

        ImageView back = findViewById(com.weltetia.common.R.id.title_back);
        TextView textView = findViewById(com.weltetia.common.R.id.titleText);
        setTitleBack(back);
        textView.setText(getString(R.string.install_trace_title));

        // Both helpers are built from the window before the request, so their views exist when
        // data arrives.
        windowHelper = new InstallTraceErrorView(getWindow());
        traceHelper = new InstallTraceView(this, getWindow());

        windowHelper.observeLiveData(this);
        traceHelper.observeLiveData(this);

        // Must come before the request object is built, because mOrderId is read from the view
        // model just below.
        getViewModel().parseIntent(getIntent());

        NamePairInfo biz = new NamePairInfo();
        biz.setActivity(InstallTraceActivity.this);
        biz.setName(getViewModel().mOrderId);
        // The alias is a fixed "1" for every request from this screen.
        biz.setAlias("1");
        getViewModel().doRequest(biz);
    }

    public String getPageParam() {
        return getViewModel().getPageParam();
    }

    protected int createLayout() {
        return R.layout.install_trace_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the helper references once the activity is destroyed keeps this activity from
        // holding them any longer.
        windowHelper = null;
        traceHelper = null;
    }
}
