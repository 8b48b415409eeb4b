/*
 * Handles the courier staff answer: it builds a DiliverManInfo for detail.deliveryManInfo, then
 * posts the name and phone into their layouts.
 */
package com.jd.lib.ordercenter.logistics;

import android.text.TextUtils;
import android.view.View;

import com.weltetia.common.entity.DiliverManInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

/**
 * courierStaff: 配送员工号、姓名、电话
 */
final class CourierStaffListener implements HttpGroup.OnCommonListener {
    private final LogisticsOrderDetail detail;

    CourierStaffListener(LogisticsOrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObjectProxy json = httpResponse.getFastJsonObject();
        if (json == null) {
            return;
        }
        // staffNo and staffName are read from the top level, while imgUrl and telephone come from
        // the nested deliveryMan object, which may be absent.
        final JSONObjectProxy man = json.getJSONObjectOrNull("deliveryMan");
        DiliverManInfo info = new DiliverManInfo();
        info.setStaffNo(json.optString("staffNo"));
        if (man != null) {
            info.setPicUrl(man.optString("imgUrl"));
        }
        // Replaced on every answer, even when deliveryMan is missing; MapClickListener uses its
        // staff number when detail.deliveryMan is null.
        detail.deliveryManInfo = info;
        final String name = json.optString("staffName");
        final String phone = man != null ? man.optString("telephone") : "";
        // View changes go through detail.post, and an empty name or phone leaves its layout as it
        // was rather than hiding it.
        detail.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(name)) {
                    detail.transportPersonLayout.setVisibility(View.VISIBLE);
                    detail.transportPersonText.setText(name);
                }
                if (!TextUtils.isEmpty(phone)) {
                    detail.transportPhoneLayout.setVisibility(View.VISIBLE);
                    detail.transportPhoneText.setText(phone);
                }
            }
        });
    }

    @Override
    public void onError(HttpError httpError) {
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }
}
