/*
 * Adapter for the install-trace list that toggles a group when its button is clicked and sends
 * click statistics through MtaStats, using the owning view's activity and list.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view;

import android.content.Context;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.InstallationInfo;
import com.jd.lib.ordercenter.myorderdetail.adapter.InstallTraceAdapter;
import com.weltetia.corelib.utils.Log;

import java.util.List;

final class InstallTraceListAdapter extends InstallTraceAdapter {

    final InstallTraceView owner;

    InstallTraceListAdapter(InstallTraceView owner, Context context, List<InstallationInfo> installations) {
        super(context, installations);
        this.owner = owner;
    }

    @Override
    public void onGroupButtonClick(int groupPosition) {
        if (Log.D) {
            Log.d("InstallTraceImpl", "installTraceList arrowClickMta.");
        }
        MtaStats.sendClick(owner.activity, 20, "OrderMerchandise_Product");
        // Toggling here also reaches onGroupExpanded or onGroupCollapsed through the list, so one
        // click sends both the product click event and an install-status event.
        if (owner.listView.isGroupExpanded(groupPosition)) {
            owner.listView.collapseGroup(groupPosition);
        } else {
            owner.listView.expandGroup(groupPosition);
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        if (Log.D) {
            Log.d("InstallTraceImpl", "onGroupExpanded 展开");
        }
        // The label is "1" for expand and "2" for collapse; programmatic expansion from
        // InstallTraceView also sends "1".
        super.onGroupExpanded(groupPosition);
        MtaStats.sendClickWithLabel(owner.activity, 20, "OrderMerchandise_InstallStatus", "1");
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        if (Log.D) {
            Log.d("InstallTraceImpl", "onGroupCollapsed 收起");
        }
        super.onGroupCollapsed(groupPosition);
        MtaStats.sendClickWithLabel(owner.activity, 20, "OrderMerchandise_InstallStatus", "2");
    }
}
