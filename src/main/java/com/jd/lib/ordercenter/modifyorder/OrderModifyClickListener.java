/*
 * Single click handler for the order-edit screen that dispatches on view id. Each click first
 * disables the clicked view and posts a task to re-enable it. It then records a click stat and
 * does one of these: opens an area picker, launches the self-pick screen, opens the shared
 * TimePickerDialog in date or install mode, or copies the edited fields into the view model and
 * commits them. The date callbacks created here use the activity field to push selections back to
 * the screen.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ToastHelper;
import com.jd.lib.ordercenter.core.mta.MtaUtils;
import com.jd.lib.ordercenter.modifyorder.bean.Address;
import com.jd.lib.ordercenter.myorderdetail.view.activity.SelfPickActivity;
import com.weltetia.common.BaseActivity;

final class OrderModifyClickListener implements View.OnClickListener {

    /**
     * Read by ModifyDateTimeListener and InstallDateListener through owner.activity.
     */
    final ModifyOrderActivity activity;

    OrderModifyClickListener(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // 禁按逻辑
        view.setEnabled(false);
        // The view is re-enabled only by ViewEnableRunnable, so the early returns below leave it
        // disabled until that task runs.
        activity.post(new ViewEnableRunnable(this, view), 1000);

        // The builder is shared by every branch; each branch sets its own event id before
        // building.
        MtaPackage.Builder builder = new MtaPackage.Builder().eventParam(((ModifyOrderViewModel) activity.getViewModel()).getMatData()).pageId("OrderCenter_Revise");

        if (view.getId() == R.id.order_modify_county) {
            // A null or empty third-level list shows the failure toast and skips both the stat and
            // the picker.
            if (activity.addressInfo == null || activity.addressInfo.thirdAddressList == null || activity.addressInfo.thirdAddressList.size() == 0) {
                ToastHelper.showToast(NetworkUtils.getString(activity.activity,R.string.lib_order_center_modify_address_fail));

                return;
            }

            MtaUtils.sendClickData(activity.activity, builder.eventId("OrderdetailEdit_AddressL3").build());

            if (activity.addressInfo == null) {
                return;
            }

            // Picker mode 1 goes with the third-level list, and mode 2 with the fourth-level list
            // below.
            activity.showAreaPicker(1, activity.addressInfo.thirdAddressList);
        } else if (view.getId() == R.id.order_modify_receiver_street_content) {
            if (activity.addressInfo == null || activity.addressInfo.fourthAddressList == null || activity.addressInfo.fourthAddressList.size() == 0) {
                ToastHelper.showToast(NetworkUtils.getString(activity.activity,R.string.lib_order_center_modify_address_fail));

                return;
            }

            MtaUtils.sendClickData(activity.activity, builder.eventId("OrderdetailEdit_AddressL4").build());

            if (activity.addressInfo == null) {
                return;
            }

            activity.showAreaPicker(2, activity.addressInfo.fourthAddressList);
        }else if(view.getId() == R.id.order_pick_site_layout){
            // An empty self-pick site name blocks the jump; the null check on the text view comes
            // first, so getText is never called on null.
            if (activity.pickSiteNameText == null || TextUtils.isEmpty(activity.pickSiteNameText.getText().toString())) {
                ToastHelper.showToast(NetworkUtils.getString(activity.activity,R.string.lib_order_center_modify_self_empty));
                return;
            }

            MtaUtils.sendClickData(activity.activity, builder.eventId("OrderdetailEdit_AddorSelfpick").build());

            // 跳转自提点
            ModifyOrderViewModel viewModel = (ModifyOrderViewModel)activity.getViewModel();
            Address address = viewModel.getAddress();
            String orderId = viewModel.getOrderId();

            Intent intent = new Intent(activity.activity, SelfPickActivity.class);
            Bundle bundle = new Bundle();
            // Any exception while filling the bundle, such as a null address, is printed, and the
            // code goes on to attach whatever keys were already added.
            try {
                bundle.putString("cityId", "" + address.cityId);
                bundle.putString("countyId", "" + address.countryId);
                bundle.putString("provinceId", "" + address.privinceId);
                bundle.putInt("siteId", address.siteId);
                bundle.putString("townId", "" + address.townId);
                bundle.putString("orderId", orderId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtras(bundle);
            // Only a BaseActivity host starts SelfPickActivity, with request code 102; any other
            // host makes the click do nothing more.
            if(activity.activity instanceof BaseActivity){
                ((BaseActivity)activity.activity).startActivityForResult(intent, 102);
            }
        }else if (view.getId() == R.id.order_modify_time_layout) {
            // Date and install modes share one TimePickerDialog, created on first use and kept on
            // the activity, so each branch resets its callback, data list and mode before showing
            // it.
            if (null == activity.calendarDates
                    || activity.calendarDates.size() == 0) {
                ToastHelper.showToast(NetworkUtils.getString(activity.activity,R.string.lib_order_center_modify_time_fail));
                return;
            }
            if (activity.deliveryInfo == null) {
                activity.deliveryInfo = new TimePickerDialog(activity.activity);
            }
            activity.deliveryInfo.setTimeCallback(new ModifyDateTimeListener(this));
            activity.deliveryInfo.dateCalendars = activity.calendarDates;
            // The mode must match the callback just set, because TimeDialogSureListener chooses
            // the callback by installMode.
            activity.deliveryInfo.setInstallMode(false);
            // showDateWheel has to run after dateCalendars is assigned, since it reads that list
            // to fill the wheels and preselect the date and time.
            activity.deliveryInfo.showDateWheel();
            activity.deliveryInfo.show();
        } else if (view.getId() == R.id.order_modify_install_time_layout) {
            if (null == activity.installCalendars
                    || activity.installCalendars.size() == 0) {
                ToastHelper.showToast(NetworkUtils.getString(activity.activity,R.string.lib_order_center_modify_time_fail));
                return;
            }
            if (activity.deliveryInfo == null) {
                activity.deliveryInfo = new TimePickerDialog(activity.activity);
            }
            activity.deliveryInfo.setInstallCallback(new InstallDateListener(this));
            activity.deliveryInfo.installCalendars = activity.installCalendars;
            activity.deliveryInfo.setInstallMode(true);
            activity.deliveryInfo.showInstallWheel();
            activity.deliveryInfo.show();
        } else if (view.getId() == R.id.order_modify_confirm) {
            ((ModifyOrderViewModel) activity.getViewModel()).getUserInfo().userName = activity.receiverNameEdit.getText().toString();
            ((ModifyOrderViewModel) activity.getViewModel()).getUserInfo().phoneNumber = activity.receiverMobileEdit.getText().toString();
            ((ModifyOrderViewModel) activity.getViewModel()).getAddressInfo().detailAddress = activity.addressDetailEdit.getText().toString();

            // The name, phone and detail address text were copied into the view model just above,
            // before this stat; the commit below passes the date, time and install selections kept
            // on the activity.
            MtaUtils.sendClickData(activity.activity, builder.eventId("OrderdetailEdit_EditSubmit").build());

            ((ModifyOrderViewModel) activity.getViewModel()).commitData(activity.selectedDate, activity.selectedTime, activity.selectedInstallDate);
        }
    }

}
