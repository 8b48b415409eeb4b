/*
 * Binds a fold/unfold floor of the order detail page: showData passes the template's data to
 * doBusiness, which fills an expand button and, when a contract is present, four text labels with
 * styles and a price color. Exposure is reported only in the contract branch. The button's click
 * listener posts an expand event on the order event bus and logs a click. The order id and event
 * key come from mCommonParam, so binding stops early when it, the bind helper or the data is
 * missing.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FoldFloorContract;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ExpandTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.ExpandFloorData;

public class ExpandFloor extends AbstractOrderDetailFloor<ExpandTemplate> {
    public ExpandFloor(Context context, OrderDetailFloorData orderData, String functionId, ViewGroup container) {
        super(context, orderData, functionId, container);
    }

    @Override
    public void showData(ExpandTemplate model) {
        if (model == null) {
            return;
        }
        if (model.data != null) {
            doBusiness(model.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.order_detail_expand_floor, container);
    }

    /**
     * Can run again on a rebind; each call sets a new click listener on the button, which replaces
     * the previous one, so only one stays attached.
     */
    public void doBusiness(final ExpandFloorData data) {
        if (mBindHelper == null || data == null || null == mCommonParam) {
            return;
        }
        mBindHelper.setText(mRootView,R.id.order_detail_expand_btn, data.flScTip);
        FoldFloorContract contract = data.contract;
        // Captured as finals at bind time, so a later click reports the id and key from this
        // binding, not any newer values.
        final String orderId = mCommonParam.getOrderId();
        final String eventKey = mCommonParam.mEventKey;
        if(contract != null) {
            // The value fields con_p2 and con_p4 get text style 3, while their labels con_p1 and
            // con_p3 get style 1.
            mBindHelper.setText(mRootView,R.id.order_detail_expand_floor_order_id, contract.con_p1)
                    .setText(mRootView,R.id.order_detail_expand_floor_order_id_content, contract.con_p2)
                    .setText(mRootView,R.id.order_detail_expand_floor_pay, contract.con_p3)
                    .setText(mRootView,R.id.order_detail_expand_floor_pay_price, contract.con_p4)
                    .setTextStyle(mRootView,R.id.order_detail_expand_floor_order_id_content, (byte) 3)
                    .setTextStyle(mRootView,R.id.order_detail_expand_floor_pay_price, (byte) 3)
                    .setTextStyle(mRootView,R.id.order_detail_expand_floor_order_id, (byte) 1)
                    .setTextStyle(mRootView,R.id.order_detail_expand_floor_pay, (byte) 1);

            TextView textView = (TextView) mBindHelper.findView(mRootView,R.id.order_detail_expand_floor_pay_price);

            if (textView != null) {
                // Color.parseColor throws on a null or unrecognized color string; the catch leaves
                // the price in its layout color instead of failing the bind.
                try {
                    textView.setTextColor(Color.parseColor(contract.con_p4_color));
                } catch (Exception e) {

                }
            }
            if (mExpoMtaManager != null){
                /*曝光上报 start*/
                mExpoMtaManager.sendExposure(mBaseActivity,"Orderdetail_OrderInfoUnfoldExpo_New",orderId);
                /*曝光上报 end*/
            }
        }

        /**点击上报*/
        if (mBindHelper.findView(mRootView,R.id.order_detail_expand_btn) != null) {
            mBindHelper.findView(mRootView,R.id.order_detail_expand_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty order id no event is posted and no click is logged, so the tap
                    // does nothing here.
                    if (!TextUtils.isEmpty(orderId)) {
                        OrderDetailEvent event = new OrderDetailEvent("new_order_detail_expand_floor", orderId);
                        event.tag = eventKey;
                        OrderEventBus.getInstance().post(event);
                        // The label is the order id with the suffix _1, e.g. order id 12345 gives
                        // 12345_1.
                        MtaStats.sendClickWithLabel(mBaseActivity, 10, "Orderdetail_OrderInfoUnfold_New", orderId + "_1");
                    }
                }
            });
        }
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }
}
