/*
 * Renders the logistics-dynamic floor from a list of points keyed by eleId: p1 sets an icon, p2
 * and p4 set styled texts, and p5 binds the arrow image with a jump-to-logistics-track event on
 * the floor. doBusiness first reports exposure from the floor event, then hides the four target
 * views so that only points present in the data show again. The order id from the common parameter
 * is passed to every text and image binding for its events.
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
import com.jd.lib.ordercenter.neworderdetail.floortemplate.LogisticsDynamicTemplate;

import java.util.List;

/**
 * @description: 物流动态楼层
 */
public class LogisticsDynamicFloor extends AbstractOrderDetailFloor<LogisticsDynamicTemplate> {

    public LogisticsDynamicFloor(Context context,
                                 OrderDetailFloorData floorData,
                                 String pageName,
                                 ViewGroup parentView) {
        super(context, floorData, pageName, parentView);
    }

    @Override
    public void showData(LogisticsDynamicTemplate data) {
        if (data != null) {
            doBusiness(data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.dynamic_logistics_floor, parentView);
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

    public void doBusiness(LogisticsDynamicTemplate data) {
        // Unlike the service floor, the common parameter is required too, because the order id is
        // read from it for every point.
        boolean param = data != null && mCommonParam != null && mBindHelper != null && data.data != null;
        if (!param) {
            return;
        }
        String orderId = mCommonParam.getOrderId();
        // 物流动态楼层曝光
        floorExpoMta(data.data.flEvent, mExpoMtaManager);
        List<FloorPoint> subPoints = data.data.items;
        // Reset before binding; a view whose point is absent stays hidden.
        ViewVisibilityUtils.hide(mBindHelper.findView(mRootView, R.id.dynamic_logistics_p1));
        ViewVisibilityUtils.hideText(mBindHelper.findView(mRootView, R.id.dynamic_logistics_p2));
        ViewVisibilityUtils.hide(mBindHelper.findView(mRootView, R.id.dynamic_logistics_p4));
        ViewVisibilityUtils.hide(mBindHelper.findView(mRootView, R.id.dynamic_logistics_arrow));

        if(subPoints != null && !subPoints.isEmpty()){
            for (int i = 0; i < subPoints.size(); i++) {
                FloorPoint p = subPoints.get(i);
                // Points that are null or have no eleId are skipped, and unknown ids fall to the
                // default branch.
                if (p == null || TextUtils.isEmpty(p.eleId)) {
                    continue;
                }
                switch (p.eleId) {
                    case "uflf_p1":
                        mBindHelper.setImageIcon(mRootView, R.id.dynamic_logistics_p1, p.imgUrl);
                        break;
                    case "uflf_p2":
                        mBindHelper.setPointText(mBaseActivity, mRootView, R.id.dynamic_logistics_p2, p, orderId, data.data.flEvent);
                        mBindHelper.setTextStyle(mRootView, R.id.dynamic_logistics_p2, (byte)1);
                        break;
                    case "uflf_p4":
                        // The final true is passed to the hiding variant of setPointText for p4,
                        // unlike p2.
                        mBindHelper.setPointTextWithHide(mBaseActivity, mRootView, R.id.dynamic_logistics_p4, p, orderId, data.data.flEvent, true);
                        mBindHelper.setTextStyle(mRootView, R.id.dynamic_logistics_p4, (byte)1);
                        break;
                    case "uflf_p5":
                        // p5 binds the arrow inside the floor view, and the event carries the
                        // order id with the logistics-track jump action.
                        mBindHelper.setPointImage(mBaseActivity, mRootView, R.id.dynamic_logistics_floor, R.id.dynamic_logistics_arrow, p,
                                                    new OrderDetailEvent("od_jump_to_logistics_track", orderId), data.data.flEvent);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
