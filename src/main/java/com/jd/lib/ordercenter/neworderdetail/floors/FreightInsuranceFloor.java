/*
 * Binds the freight insurance floor: showData unwraps the template's data, and doBusiness reports
 * an exposure from its flEvent point and parameters, then sets the title text with text style 1.
 * Nothing is bound when the data or the bind helper is missing.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.FreightInsuranceTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.FreightInsuranceFloorData;

public class FreightInsuranceFloor extends AbstractOrderDetailFloor<FreightInsuranceTemplate> {
    public FreightInsuranceFloor(Context context, OrderDetailFloorData orderData, String functionId, ViewGroup container) {
        super(context, orderData, functionId, container);
    }

    @Override
    public void showData(FreightInsuranceTemplate model) {
        if (model == null) {
            return;
        }
        if (model.data != null) {
            doBusiness(model.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.freight_insurance_floor, container);
    }

    public void doBusiness(final FreightInsuranceFloorData data) {
        // Checked before anything else, so a missing helper skips the exposure report as well as
        // the title.
        if(null == data || mBindHelper == null){
            return;
        }
        // mta数据打点
        if (data.flEvent != null && mExpoMtaManager != null) {
            FloorMta flEvent = data.flEvent;
            mExpoMtaManager.sendExposure(mBaseActivity, flEvent.exPoint, flEvent.exParam);
        }

        mBindHelper.setText(mRootView, R.id.freight_insurance_title, data.title);
        mBindHelper.setTextStyle(mRootView, R.id.freight_insurance_title, (byte) 1);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }
}
