/*
 * Renders install-trace data into an expandable list. The constructor finds the views and attaches
 * the back-to-top click and scroll listeners, and observeLiveData subscribes to the
 * activity-scoped InstallTraceViewModel. On each update, onChanged chooses between the empty view
 * and the list, sets the adapter and expands the first groups. The package-visible fields are read
 * by those listeners and by InstallTraceListAdapter.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.model.InstallTraceInfo;
import com.jd.lib.ordercenter.myorderdetail.aac.installtrace.viewmodel.InstallTraceViewModel;
import com.jd.lib.ordercenter.myorderdetail.adapter.InstallTraceAdapter;
import com.weltetia.common.utils.ImageUtil;

/**
 * 商品安装进度界面
 * View类
 * 显示界面展示
 */
public final class InstallTraceView implements ActivityBindable, Observer<InstallTraceInfo> {
    ExpandableListView listView;
    InstallTraceAdapter adapter;
    SimpleDraweeView backToTopButton;
    FragmentActivity activity;
    private LinearLayout emptyView;

    @Override
    public final void onChanged(@Nullable InstallTraceInfo traceInfo) {
        if (traceInfo != null) {
            // An empty installation list shows the empty view; getInstallations never returns
            // null, so calling size here needs no null test.
            if (traceInfo == null || traceInfo.getInstallations().size() == 0) {
                emptyView.setVisibility(android.view.View.VISIBLE);
                listView.setVisibility(android.view.View.GONE);
                return;
            }
            emptyView.setVisibility(android.view.View.GONE);
            listView.setVisibility(android.view.View.VISIBLE);

            // With more than 30 installations in total, a footer layout is added below the list.
            if (traceInfo.totalCount > 30) {
                View view = ImageUtil.inflate(activity.getApplicationContext(), R.layout.install_trace_footer, null);
                listView.addFooterView(view);
            }

            // The adapter is built once from the first list received; later updates keep the same
            // adapter and the list it was built with.
            if (adapter == null) {
                adapter = new InstallTraceListAdapter(this, activity, traceInfo.getInstallations());
            }
            listView.setAdapter(adapter);

            if (!traceInfo.getInstallations().isEmpty()) {
                // A first group whose installationStatusCode is 3 stays collapsed; any other code
                // opens it.
                if (3 != traceInfo.getInstallations().get(0).installationStatusCode) {
                    listView.expandGroup(0);
                }
            }
            // The second group opens only when exactly two installations exist both in the count
            // and in the list, e.g. count 2 with codes 1 and 3 opens group 0 but not group 1.
            if (traceInfo.totalCount == 2 && traceInfo.getInstallations().size() == 2) {
                if (3 != traceInfo.getInstallations().get(1).installationStatusCode) {
                    listView.expandGroup(1);
                }
            }
        }
    }

    public InstallTraceView(FragmentActivity activity, Window window) {
        this.activity = activity;
        if (window != null) {
            backToTopButton = (SimpleDraweeView) window.findViewById(R.id.back_to_top);
            listView = (ExpandableListView) window.findViewById(R.id.install_trace_list);
            emptyView = (LinearLayout) window.findViewById(R.id.install_trace_empty);
            backToTopButton.setOnClickListener(new BackToTopListener(this));

            // Removing the group indicator leaves expansion to the adapter's group button.
            listView.setGroupIndicator(null);
            listView.setOnScrollListener(new BackToTopScrollListener(this));
        }
    }

    @Override
    public final void observeLiveData(final FragmentActivity activity) {
        if (NetworkUtils.isActivityValid(activity)) {
            InstallTraceViewModel viewModel = ViewModelProviders.of(activity).get(InstallTraceViewModel.class);
            viewModel.getInstallTraceLiveData().observe(activity, this);
        }
    }
}
