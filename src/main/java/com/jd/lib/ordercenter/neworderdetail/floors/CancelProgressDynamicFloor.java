/*
 * Shows a cancellation status floor built from four points matched by eleId: an icon, two text
 * points and a tappable image that sends an event to open the cancel progress. doBusiness sends
 * the floor exposure and hides every point view. It then binds only the points present in
 * data.items, so a point missing from the data stays hidden.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CancelProgressDynamicTemplate;

import java.util.List;

/**
 * 申请状态楼层，无法申请取消，取消进度按钮楼层
 *
 */
public class CancelProgressDynamicFloor extends AbstractOrderDetailFloor<CancelProgressDynamicTemplate> {

    public CancelProgressDynamicFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    public ViewGroup createRootView(ViewGroup group) {
        return inflate(R.layout.dynamic_cancel_progress_floor, group);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showData(CancelProgressDynamicTemplate entity) {
        if (entity == null) {
            return;
        }

        doBusiness(entity);
    }

    public void doBusiness(final CancelProgressDynamicTemplate entity) {
        // With no binder or no data, the method returns before hiding anything, so the points keep
        // their previous state.
        if (mBindHelper == null || entity == null || entity.data == null) {
            return;
        }

        // The order id defaults to empty when common parameters are absent. The text points and
        // the cancel progress event carry this id.
        String orderId = "";
        if (mCommonParam != null) {
            orderId = mCommonParam.getOrderId();
        }

        // 曝光托底
        floorExpoMta(entity.data.flEvent, mExpoMtaManager);

        // 重置楼层内所有点位，默认隐藏
        ViewVisibilityUtils.hideView(mBindHelper.findView(mRootView, R.id.cancel_progress_p1));
        ViewVisibilityUtils.hideTextView(mBindHelper.findView(mRootView, R.id.cancel_progress_p2));
        ViewVisibilityUtils.hideTextView(mBindHelper.findView(mRootView, R.id.cancel_progress_p3));
        ViewVisibilityUtils.hideView(mBindHelper.findView(mRootView, R.id.cancel_progress_p4));

        // 设置点位样式
        if (entity.data.items == null || entity.data.items.isEmpty()) {
            // Missing or empty items leave all four points hidden.
            return;
        }

        final List<FloorPoint> items = entity.data.items;
        int length = items.size();
        for (int i = 0; i < length; i++) {
            FloorPoint point = items.get(i);
            // Null points and points without an eleId are skipped, and an eleId not matched by the
            // switch binds nothing.
            if (point == null || TextUtils.isEmpty(point.eleId)) {
                continue;
            }

            switch (point.eleId) {
                case "ufcf_p1":
                    mBindHelper.setImageIcon(mRootView, R.id.cancel_progress_p1, point.imgUrl);

                    break;
                case "ufcf_p2":
                    // Text points p2 and p3 are bound with the activity, the order id and the
                    // floor event, which the binder receives along with the point.
                    mBindHelper.setPointText(mBaseActivity, mRootView, R.id.cancel_progress_p2,
                            point, orderId, entity.data.flEvent);

                    break;
                case "ufcf_p3":
                    mBindHelper.setPointText(mBaseActivity, mRootView, R.id.cancel_progress_p3,
                            point, orderId, entity.data.flEvent);

                    break;
                case "ufcf_p4": // 取消进度楼层使用 cancel progress floor
                    // The p4 image sits in the floor container. It is bound with an
                    // od_jump_to_cancel_progress event carrying this order id, and the floor event
                    // is passed along as well.
                    mBindHelper.setPointImage(mBaseActivity, mRootView, R.id.dynamic_cancel_progress_floor, R.id.cancel_progress_p4,
                            point, new OrderDetailEvent("od_jump_to_cancel_progress", orderId), entity.data.flEvent);
                    break;
            }
        }
    }
}
