/*
 * Renders a large-appliance installation progress floor: doBusiness sends an exposure event, binds
 * an icon and a status text built from the installation message and status, and makes the floor
 * clickable. A click records a click event and opens the installation trace for the current order.
 * Both events use the order status id and order id from the common parameter, joined with an
 * underscore.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.LargeInsProgressTemplate;

/**
 * 大家电安装进度层
 */

public class LargeInsProgressFloor extends AbstractOrderDetailFloor<LargeInsProgressTemplate> {

    public LargeInsProgressFloor(Context context,
                                 OrderDetailFloorData floorData,
                                 String pageName,
                                 ViewGroup parentView) {
        super(context, floorData, pageName, parentView);
    }

    @Override
    public void showData(LargeInsProgressTemplate data) {
        // A null template leaves the floor unchanged; doBusiness also returns when the helper or
        // the inner data is null.
        if (data != null) {
            doBusiness(data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.large_pro_install_progress_floor, parentView);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {

    }

    public void doBusiness(LargeInsProgressTemplate data) {
        if (data == null || mBindHelper == null || data.data == null) {
            return;
        }
        if (mExpoMtaManager != null && mCommonParam != null) {
            // The event value joins status id and order id, for example status 5 and order 123
            // give "5_123".
            mExpoMtaManager.sendExposure(mBaseActivity, "OrderDetail_BulkMerchandisePV_New", mCommonParam.getOrderStatusId() + "_" + mCommonParam.getOrderId());
        }
        mBindHelper.setImageIcon(mRootView, R.id.large_pro_install_progress_icon, data.data.icon);
        // The status text is built from the installation message together with the status.
        mBindHelper.setText(mRootView, R.id.large_pro_install_progress_txt, NetworkUtils.buildStatusText(data.data.installationMessage, data.data.largeInsStatus));
        // The listener reads the common parameter at click time, so the order id used is whatever
        // it holds when the user clicks.
        mBindHelper.findView(mRootView, R.id.large_pro_install_progress)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCommonParam != null) {
                                MtaTracker.trackClick(mBaseActivity, "OrderDetail_BulkMerchandise_New", mCommonParam.getOrderStatusId() + "_" + mCommonParam.getOrderId(), "OrderCenter_Detail_New");
                                if (mBaseActivity != null) {
                                    // The trace page opens only with a non-null activity, though
                                    // the click event above is still tracked.
                                    OrderJumpHelper.openInstallTrace(mBaseActivity, mCommonParam.getOrderId(), "OrderDetailNew");
                                }
                            }
                        }
                    });
        // Style is applied after the text has been set on the same view.
        mBindHelper.setTextStyle(mRootView, R.id.large_pro_install_progress_txt, (byte)1);
    }
}
