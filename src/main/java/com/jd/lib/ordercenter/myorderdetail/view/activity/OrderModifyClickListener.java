/*
 * Dispatches clicks on the order modification page by view id. The county and street rows open
 * SelectOrderAddressActivity for a result with the presenter's area names, and the pick-site row
 * opens the self-pick page. The delivery and install rows show a day picker popup, whose choice
 * returns through DeliveryTimeSelectListener or InstallTimeSelectListener. Every click first
 * disables the clicked view and posts a ViewEnableRunnable to turn it back on.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.PromiseDayPickerPopup;
import com.jd.lib.ordercenter.myorderdetail.SelectOrderAddressActivity;
import com.jd.lib.ordercenter.myorderdetail.presenter.OrderModifyPresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.ArrayList;

final class OrderModifyClickListener implements View.OnClickListener {
    final OrderModifyActivity activity;

    OrderModifyClickListener(OrderModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Disabled before any branch runs, even for ids that match no branch.
        v.setEnabled(false);
        // Posted with a delay argument of 1000; a disabled view ignores taps until
        // ViewEnableRunnable re-enables it.
        activity.post(new ViewEnableRunnable(this,v), 1000);
        if (v.getId() == R.id.order_modify_county) {//省市区选择
            // syncInputs runs before the address screen starts; the delivery and install branches
            // do not call it.
            activity.syncInputs();
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_AddressL3"
                    , activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");
            // County names come from the presenter and travel as "area_list" with select_type 1.
            // The result for this launch arrives with request code 100, which sets it apart from
            // the street launch's 101.
            ArrayList<String> areaList = ((OrderModifyPresenter) activity.getPresenter()).getCountyAreaList();
            Intent intent = new Intent(activity, SelectOrderAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("select_type", 1);
            bundle.putStringArrayList("area_list", areaList);
            intent.putExtras(bundle);
            // The launch happens only when the activity is a BaseActivity, through its
            // startActivityForResultNoException.
            if (activity != null && activity instanceof BaseActivity) {
                ((BaseActivity) activity).startActivityForResultNoException(intent, 100);
            }
        } else if (v.getId() == R.id.order_modify_receiver_street_content) {//省市区街道选择
            activity.syncInputs();
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_AddressL4"
                    , activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");
            // Street-level launch: it sends the presenter's street names with select_type 2 and
            // uses request code 101.
            ArrayList<String> areaList = ((OrderModifyPresenter) activity.getPresenter()).getStreetNames();
            Intent intent = new Intent(activity, SelectOrderAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("select_type", 2);
            bundle.putStringArrayList("area_list", areaList);
            intent.putExtras(bundle);
            if (activity != null && activity instanceof BaseActivity) {
                ((BaseActivity) activity).startActivityForResultNoException(intent, 101);
            }
        } else if (v.getId() == R.id.order_pick_site_layout) {//自提点选择
            activity.syncInputs();
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_AddorSelfpick"
                    , activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");
            // openSelfPickPage starts the pick-site screen itself; no area list is passed here.
            activity.openSelfPickPage();
        } else if (v.getId() == R.id.order_modify_time_layout) {//配送时间
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_Calendar"
                    , activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");
            // The picker opens only when carrierDateWeek is non-empty; otherwise the click only
            // tracks and briefly disables the view.
            if (!TextUtils.isEmpty(activity.carrierDateWeek)) {
                // Seeded with the presenter's reserving days and the current week and time range,
                // and shown at the bottom relative to the title view.
                new PromiseDayPickerPopup(activity,((OrderModifyPresenter) activity.getPresenter()).getReservingDays(),activity.carrierDateWeek,
                                             activity.carrierTimeRange,new DeliveryTimeSelectListener(this))
                                               .showAtLocation((View) activity.findViewById(R.id.order_modify_common_title), Gravity.BOTTOM, 0, 0);
            }
        } else if (v.getId() == R.id.order_modify_install_time_layout) {//安装时间
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_InstallCalendar"
                    , activity.getClass().getName(), activity.getTrackPage(), "OrderCenter_Revise");
            // Same pattern with install days, the install week and range, and
            // InstallTimeSelectListener; an empty installDateWeek keeps the picker closed.
            if (!TextUtils.isEmpty(activity.installDateWeek)) {
                new PromiseDayPickerPopup(activity, ((OrderModifyPresenter) activity.getPresenter()).getInstallDays()
                                             , activity.installDateWeek,activity.installTimeRange
                                             , new InstallTimeSelectListener(this))
                                               .showAtLocation((View) activity.findViewById(R.id.order_modify_common_title), Gravity.BOTTOM, 0, 0);
            }
        }
    }
}
