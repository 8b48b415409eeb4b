/*
 * Switches the install-trace page to its empty view when the view model reports an error. The
 * constructor finds the list and empty views in the window, observeLiveData subscribes to the
 * error LiveData of the activity-scoped InstallTraceViewModel, and onChanged hides the list and
 * shows the empty view.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.model.InstallTraceError;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.viewmodel.InstallTraceViewModel;

/**
 * 商品安装进度页出错
 * View类
 * 使用此类进行出错界面显示
 */
public final class InstallTraceErrorView implements Observer<InstallTraceError>, ActivityBinder {
    private LinearLayout emptyView;
    private ExpandableListView listView;

    @Override
    public final void onChanged(@Nullable InstallTraceError installError) {
        // A null error, or views that were not found because the window was null, leave the screen
        // as it is; nothing here switches back to the list.
        if (installError != null && emptyView != null && listView != null) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    public InstallTraceErrorView(Window window) {
        if (window != null) {
            listView = (ExpandableListView) window.findViewById(R.id.install_trace_list);
            emptyView = (LinearLayout) window.findViewById(R.id.install_trace_empty);
        }
    }

    @Override
    public final void observeLiveData(FragmentActivity activity) {
        if (NetworkUtils.isActivityValid(activity)) {
            InstallTraceViewModel viewModel = (InstallTraceViewModel) ViewModelProviders.of(activity).get(InstallTraceViewModel.class);
            viewModel.getErrorLiveData().observe(activity, this);
        }
    }
}
